package tk.galdario.terraria.api.blocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.block.simple.BlockRainCloud;

/**
 * A block that rains below it while this returns true.
 */
public interface IRainingBlock
{
	boolean doesCauseRainAt(IBlockState state, World world, BlockPos pos);
	
	/**
	 * Records the position in BlockRainCloud.RAINING, once.
	 */
	default void causeRain(World world, BlockPos pos)
	{
		long key = pos.func_177986_g();
		if(!BlockRainCloud.RAINING.contains(key))
			BlockRainCloud.RAINING.add(key);
	}
}
