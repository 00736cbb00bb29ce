// Stand-in for the Cubic Chunks API: only what the mod uses, written from its calls.
package io.github.opencubicchunks.cubicchunks.api.worldgen;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

/**
 * The 16x16x16 block states a generator makes for a cube, by local coordinates from 0 to 15.
 * Unset places hold air.
 */
public class CubePrimer
{
	private final IBlockState[] states = new IBlockState[4096];
	
	public IBlockState getBlockState(int x, int y, int z)
	{
		IBlockState state = states[index(x, y, z)];
		return state != null ? state : Blocks.field_150350_a.func_176223_P();
	}
	
	public void setBlockState(int x, int y, int z, IBlockState state)
	{
		states[index(x, y, z)] = state;
	}
	
	private static int index(int x, int y, int z)
	{
		return (x & 15) << 8 | (y & 15) << 4 | (z & 15);
	}
}
