/*
 * Banner variant that gives one fixed colour for every state, position and tint index, so one
 * model can be recoloured per block instance.
 */
package tk.galdario.terraria.block.banners;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import tk.galdario.terraria.api.blocks.ITintedBlock;

public class BlockTerrariaBannerTinted extends BlockTerrariaBanner implements ITintedBlock
{
	/**
	 * Packed colour that getColor returns unchanged; the world and position arguments may be null
	 * and are never read.
	 */
	public final int color;
	
	public BlockTerrariaBannerTinted(String name, float heightPx, Class<? extends Entity> entityType, int color)
	{
		super(name, heightPx, entityType);
		this.color = color;
	}
	
	@Override
	public int getColor(IBlockState state, @Nullable IBlockAccess worldIn, @Nullable BlockPos pos, int tintIndex)
	{
		return color;
	}
}
