/*
 * Marks an artifact that draws itself on a player, identified by a renderer UUID and drawn once
 * per render type, on the body or on the head.
 */
package tk.galdario.terraria.api.items;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.common.data.player.PlayerDataTC;

public interface IRenderableArtifact extends IArtifact
{
	UUID getArtifactRendererID();
	
	/**
	 * Only present on the client, so server code must not call it.
	 */
	@SideOnly(Side.CLIENT)
	void renderArtifact(EntityPlayer player, ItemStack stack, int slotIndex, EnumRenderType renderType, float partialTicks, PlayerDataTC playerData);

	public enum EnumRenderType
	{
		BODY,
		HEAD;
	}
}
