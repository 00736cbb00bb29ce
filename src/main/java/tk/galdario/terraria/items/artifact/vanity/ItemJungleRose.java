/*
 * Vanity head item that draws a rose model on the player's head for the HEAD render type and draws
 * nothing for any other type. The model sits in a client-only nested class, so it is created the
 * first time it is used on the client.
 */
package tk.galdario.terraria.items.artifact.vanity;

import com.galdario.hammercore.client.utils.RenderUtil;
import com.galdario.hammercore.client.utils.UtilsFX;

import java.util.UUID;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.items.IRenderableArtifact;
import tk.galdario.terraria.client.model.artifacts.ModelNatureGift;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.items.base.ItemBaseTC;

/**
 * Vanity rose worn on the head. Its renderer ID is shared by every rose, so only one is drawn.
 */
public class ItemJungleRose extends ItemBaseTC implements IRenderableArtifact
{
	/**
	 * A fixed ID, the same for every instance and stack of this item.
	 */
	public static final UUID roseRenderId = UUID.fromString("861646e5-9a5e-44f8-9945-a31af5c3ca7a");
	
	public ItemJungleRose()
	{
		func_77655_b("jungle_rose");
		stackSize = 1;
	}
	
	@Override
	public UUID getArtifactRendererID()
	{
		return roseRenderId;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void renderArtifact(EntityPlayer player, ItemStack stack, int slot, EnumRenderType type, float partialTicks, PlayerDataTC playerData)
	{
		// Every other render type passes through without drawing.
		if(type == EnumRenderType.HEAD)
		{
			// This push is matched by the pop at the end, so the translate and scale below apply
			// only to the rose.
			GlStateManager.func_179094_E();
			RenderUtil.PlayerRenderUtil.defaultTransforms();
			RenderUtil.PlayerRenderUtil.translateToHeadLevel(player);
			GlStateManager.func_179109_b(.5f, -6.5f, -2.25f);
			GlStateManager.func_179152_a(2, 2, 2);
			UtilsFX.bindTexture("terraria", "textures/models/vanity/jungle_rose.png");
			// Passes zero for the five arguments between the player and the scale.
			ClientRenderInfo.roseModel.func_78088_a(player, 0, 0, 0, 0, 0, .0625f);
			GlStateManager.func_179121_F();
		}
	}
	
	@SideOnly(Side.CLIENT)
	private static class ClientRenderInfo
	{
		/**
		 * Created only when renderArtifact first reaches this class, so a server never builds the
		 * model.
		 */
		public final static ModelNatureGift roseModel = new ModelNatureGift();
	}
}
