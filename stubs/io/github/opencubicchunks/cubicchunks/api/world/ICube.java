// Stand-in for the Cubic Chunks API: only what the mod uses, written from its calls.
package io.github.opencubicchunks.cubicchunks.api.world;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/**
 * A 16x16x16 block part of a cubic world. Positions are world block positions.
 */
public interface ICube extends ICapabilityProvider
{
	World getWorld();
	
	CubePos getCoords();
	
	int getX();
	
	int getY();
	
	int getZ();
	
	boolean containsBlockPos(BlockPos pos);
	
	IBlockState getBlockState(BlockPos pos);
	
	/**
	 * Returns the state that was there before.
	 */
	IBlockState setBlockState(BlockPos pos, IBlockState state);
	
	int getLightFor(EnumSkyBlock type, BlockPos pos);
	
	void setLightFor(EnumSkyBlock type, BlockPos pos, int value);
}
