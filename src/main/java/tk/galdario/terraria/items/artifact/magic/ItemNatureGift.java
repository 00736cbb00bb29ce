/*
 * An artifact that cuts mana costs by six percent and draws a rose model on the wearer's head. The
 * mana cut is a static handler registered through the Mod.EventBusSubscriber annotation rather
 * than a per-item hook. On each PlayerUseManaEvent.Pre it scans the player's artifact inventory
 * and scales the requested amount if any non-empty stack holds this item. Rendering reuses the
 * jungle rose's renderer id and takes its model from a client-only holder class.
 */
package tk.galdario.terraria.items.artifact.magic;

import com.galdario.hammercore.client.utils.RenderUtil;
import com.galdario.hammercore.client.utils.UtilsFX;

import java.util.UUID;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.events.PlayerUseManaEvent;
import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.IManaModificationArtifact;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.IRenderableArtifact;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.client.model.artifacts.ModelNatureGift;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.items.artifact.vanity.ItemJungleRose;
import tk.galdario.terraria.utils.Translator;

/**
 * Reduces mana usage and has a rose head model.
 */
@Mod.EventBusSubscriber
public class ItemNatureGift
		extends Item
		implements IArtifact, IRenderableArtifact, IRareItem, IManaModificationArtifact
{
	public ItemNatureGift()
	{
		this.func_77655_b("nature_gift");
		this.func_77625_d(1);
	}
	
	@Override
	public ItemRarity getRarity()
	{
		return ItemRarity.ORANGE;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// The 6 shown here must match the 0.94 factor in playerUseMana; change both together.
		lines.append(Translator.tooltipE("reduced_mana_usage", 6));
		// Delegates to the IRareItem default so its rarity lines follow the mana line.
		IRareItem.super.describeStack(stack, lines, player);
	}
	
	@SubscribeEvent
	public static void playerUseMana(PlayerUseManaEvent.Pre e)
	{
		// Only presence is tested, so two equipped copies still apply a single 0.94 factor: a cost
		// of 50 becomes 50 * 0.94 = 47.
		if(e.getData().data.getInventory(EnumInventoryType.ARTIFACT_INVENTORY).contains(stack -> !stack.func_190926_b() && stack.func_77973_b() instanceof ItemNatureGift))
			e.setNewAmount(e.getAmount() * 0.94F);
	}
	
	@Override
	public UUID getArtifactRendererID()
	{
		// Returns ItemJungleRose's id instead of a UUID of its own.
		return ItemJungleRose.roseRenderId;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void renderArtifact(EntityPlayer player, ItemStack stack, int slot, EnumRenderType type, float partialTicks, PlayerDataTC playerData)
	{
		// Only the HEAD render type draws anything; every other type returns without touching GL
		// state.
		if(type == EnumRenderType.HEAD)
		{
			GlStateManager.func_179094_E();
			RenderUtil.PlayerRenderUtil.defaultTransforms();
			RenderUtil.PlayerRenderUtil.translateToHeadLevel(player);
			GlStateManager.func_179109_b(.5f, -6.5f, -2.25f);
			GlStateManager.func_179152_a(2, 2, 2);
			UtilsFX.bindTexture("terraria", "textures/models/vanity/nature_gift.png");
			ClientRenderInfo.roseModel.func_78088_a(player, 0, 0, 0, 0, 0, .0625f);
			GlStateManager.func_179121_F();
		}
	}
	
	/**
	 * Client-only holder: the model is built when this class is first initialized, which happens
	 * from renderArtifact, so the server side never constructs it.
	 */
	@SideOnly(Side.CLIENT)
	private static class ClientRenderInfo
	{
		
		public final static ModelNatureGift roseModel = new ModelNatureGift();
		
	}
	
}
