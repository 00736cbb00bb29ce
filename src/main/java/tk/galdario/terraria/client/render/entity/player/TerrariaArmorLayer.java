/*
 * Draws one extra layer on each player: for every armor slot, the model that the item supplies for
 * that slot. Each slot is drawn in its own shader scope, so one slot's dye cannot carry over to
 * the next. The static renderLayerTransparency is read for every piece and is never reset here.
 * After each piece the colour goes back to opaque, so the alpha cannot leak into later drawing.
 */
package tk.galdario.terraria.client.render.entity.player;

import com.galdario.hammercore.client.render.shader.GlShaderStack;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.enums.EnumArmor;
import tk.galdario.terraria.api.items.IArmor;
import tk.galdario.terraria.client.model.armor.ModelBaseArmor;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.items.dye.ItemDyeBase;

/**
 * Draws the armor of the mod's armor inventory on a player: for each slot the vanity piece, or
 * else the worn one, posed like the player and coloured by the slot's dye. While
 * renderLayerTransparency is below 1 (the after-images of ItemAncientShadowArmor) the armor is
 * drawn that transparent.
 */
@SideOnly(Side.CLIENT)
public class TerrariaArmorLayer implements LayerRenderer<EntityPlayer>
{
	public static float renderLayerTransparency = 1F;
	
	protected final RenderPlayer renderer;
	
	public TerrariaArmorLayer(RenderPlayer renderer)
	{
		this.renderer = renderer;
	}
	
	@Override
	public void func_177141_a(EntityPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// While the player has the MobEffects.field_76441_p effect, no armor from this layer is
		// drawn at all.
		if(player.func_70660_b(MobEffects.field_76441_p) != null)
			return;
		PlayerDataTC pd = PlayerDataTC.get(player);
		if(pd == null)
			return;
		for(EnumArmor slot : EnumArmor.values())
		{
			ItemStack stack = pd.vanity().getVanity(EnumInventoryType.ARMOR_INVENTORY, slot.getSlot());
			// An empty vanity slot falls back to the stack the player actually wears in that slot.
			if(stack.func_190926_b())
				stack = slot.getFrom(pd);
			if(stack.func_190926_b() || !(stack.func_77973_b() instanceof IArmor))
				continue;
			// An item can decline to give a model for this player or slot, and a null model skips
			// the slot.
			ModelBaseArmor model = ((IArmor) stack.func_77973_b()).getArmorModel(player, stack, slot);
			if(model == null)
				continue;
			
			ItemStack dye = pd.dyes().getDye(EnumInventoryType.ARMOR_INVENTORY, slot.getSlot());
			// A shader is used only when the dye slot holds an ItemDyeBase; an empty slot or any
			// other item leaves the armor undyed.
			ItemDyeBase.IDyeShader shader = !dye.func_190926_b() && dye.func_77973_b() instanceof ItemDyeBase ? ((ItemDyeBase) dye.func_77973_b()).getShader() : null;
			
			// The try block closes the pushed shader stack even if drawing throws, so each slot
			// starts from the same shader state.
			try(GlShaderStack.IShaderStack stack0 = GlShaderStack.glsPushShader())
			{
				if(shader != null)
					shader.bindShader();
				// The armor model copies the state of the player's own model and its living
				// animations, so the pieces follow the body.
				model.func_178686_a(renderer.func_177087_b());
				model.func_78086_a(player, limbSwing, limbSwingAmount, partialTicks);
				// Blending must be on for an alpha below 1 to show through.
				GlStateManager.func_179147_l();
				GlStateManager.func_179131_c(1F, 1F, 1F, renderLayerTransparency);
				model.func_78088_a(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
				GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
				if(shader != null)
					shader.unbindShader();
			}
		}
	}
	
	@Override
	public boolean func_177142_b()
	{
		return false;
	}
}
