/*
 * Player render layer that draws equipped artifact items, first without extra transforms and then
 * rotated for the head, each optionally drawn under a dye shader. func_177141_a gathers one stack
 * per artifact renderer ID from the artifact inventory, preferring a vanity stack in the same slot
 * when func_190926_b is false for it. It then passes the pairs of stack and slot index to
 * performDraw for the BODY and HEAD passes. performDraw finds each slot's dye, binds its shader
 * inside a pushed shader stack, hands it the interpolated entity position and lets the item render
 * itself.
 */
package tk.galdario.terraria.client.render.entity.player;

import com.galdario.hammercore.client.render.shader.GlShaderStack;
import com.galdario.hammercore.lib.zlib.tuple.TwoTuple;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL20;

import tk.galdario.terraria.api.items.IRenderableArtifact;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.items.dye.ItemDyeBase;

public class TerrariaRenderLayer implements LayerRenderer<EntityPlayer>
{
	@Override
	public void func_177141_a(EntityPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Draws nothing at all when func_70660_b returns an entry for MobEffects.field_76441_p on
		// this player.
		if(player.func_70660_b(MobEffects.field_76441_p) != null)
			return;
		PlayerDataTC pd = PlayerDataTC.get(player);
		if(pd == null)
			return;
		// Keyed by renderer ID, so if two slots hold artifacts with the same ID the later slot
		// replaces the earlier one and only it is drawn.
		Map<UUID, TwoTuple<ItemStack, Integer>> renderables = new HashMap<>();
		for(int i = 0; i < pd.artifactInventory.func_70302_i_(); ++i)
		{
			ItemStack stack = pd.artifactInventory.func_70301_a(i);
			
			ItemStack vanityStack = pd.vanity().getVanity(EnumInventoryType.ARTIFACT_INVENTORY, i);
			if(!vanityStack.func_190926_b()) stack = vanityStack;
			
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof IRenderableArtifact)
			{
				IRenderableArtifact art = (IRenderableArtifact) stack.func_77973_b();
				renderables.put(art.getArtifactRendererID(), new TwoTuple<>(stack, i));
			}
		}
		GlStateManager.func_179147_l();
		performDraw(IRenderableArtifact.EnumRenderType.BODY, player, partialTicks, pd, renderables.values());
		// Each angle is interpolated between its two fields by partialTicks; with 10 and 20 and
		// partialTicks 0.5 the result is 10 + 10 * 0.5 = 15.
		float yaw = player.field_70758_at + (player.field_70759_as - player.field_70758_at) * partialTicks;
		float yawOffset = player.field_70760_ar + (player.field_70761_aq - player.field_70760_ar) * partialTicks;
		float pitch = player.field_70127_C + (player.field_70125_A - player.field_70127_C) * partialTicks;
		// The HEAD transforms sit between the paired GlStateManager calls so they do not carry
		// into later rendering; the BODY pass above is drawn before any of them.
		GlStateManager.func_179094_E();
		GlStateManager.func_179114_b(yawOffset, 0, -1, 0);
		GlStateManager.func_179114_b(yaw - 270, 0, 1, 0);
		GlStateManager.func_179114_b(pitch, 0, 0, 1);
		performDraw(IRenderableArtifact.EnumRenderType.HEAD, player, partialTicks, pd, renderables.values());
		GlStateManager.func_179121_F();
	}
	
	public void performDraw(IRenderableArtifact.EnumRenderType type, EntityPlayer player, float partialTicks, PlayerDataTC pd, Collection<TwoTuple<ItemStack, Integer>> stacks)
	{
		for(TwoTuple<ItemStack, Integer> pair : stacks)
		{
			ItemStack stack = pair.get1();
			int i = pair.get2();
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof IRenderableArtifact)
			{
				ItemStack dye = pd.dyes().getDye(EnumInventoryType.ARTIFACT_INVENTORY, i);
				
				// Null when the dye slot's func_190926_b is true or it holds something other than
				// an ItemDyeBase; the artifact is then drawn without a shader.
				ItemDyeBase.IDyeShader shader = !dye.func_190926_b() && dye.func_77973_b() instanceof ItemDyeBase ? ((ItemDyeBase) dye.func_77973_b()).getShader() : null;
				
				// The shader stack is closed when the block ends, also if renderArtifact throws.
				try(GlShaderStack.IShaderStack shdrStack = GlShaderStack.glsPushShader())
				{
					if(shader != null)
					{
						shader.bindShader();
						// Set after bindShader because glUniform3f writes to the program currently
						// in use; the three values are the entity position interpolated by
						// partialTicks.
						GL20.glUniform3f(GlShaderStack.glsGetActiveUniformLoc("entityPos"), (float) (player.field_70169_q + (player.field_70165_t - player.field_70169_q) * partialTicks), (float) (player.field_70167_r + (player.field_70163_u - player.field_70167_r) * partialTicks), (float) (player.field_70166_s + (player.field_70161_v - player.field_70166_s) * partialTicks));
					}
					((IRenderableArtifact) stack.func_77973_b()).renderArtifact(player, stack, i, type, partialTicks, pd);
					if(shader != null)
						shader.unbindShader();
				}
			}
		}
	}
	
	@Override
	public boolean func_177142_b()
	{
		return false;
	}
}
