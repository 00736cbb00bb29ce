package tk.galdario.terraria.api.blocks;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.block.tiles.TileRenderableLinkable;

/**
 * A multiblock drawn by the tile renderer of its origin tile. breakProgress is the break overlay
 * texture, or null.
 */
public interface IRenderableMultiblock
{
	@SideOnly(Side.CLIENT)
	void renderMultiblock(TileRenderableLinkable origin, float partialTicks, ResourceLocation breakProgress);
}
