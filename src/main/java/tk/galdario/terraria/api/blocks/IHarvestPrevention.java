package tk.galdario.terraria.api.blocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block that keeps its neighbours from being harvested, such as an altar keeping the ground under
 * it.
 */
public interface IHarvestPrevention
{
	/**
	 * towards is the direction from this block, at pos, to the neighbour being harvested.
	 */
	boolean preventsBlockFromHarvest(World world, BlockPos pos, IBlockState state, EnumFacing towards);
	
	/**
	 * False when any of the six neighbours of pos prevents its harvest.
	 */
	static boolean canBeHarvested(World world, BlockPos pos)
	{
		for(EnumFacing face : EnumFacing.values())
		{
			BlockPos npos = pos.func_177972_a(face);
			IBlockState nstate = world.func_180495_p(npos);
			if(nstate.func_177230_c() instanceof IHarvestPrevention && ((IHarvestPrevention) nstate.func_177230_c()).preventsBlockFromHarvest(world, npos, nstate, face.func_176734_d()))
				return false;
		}
		return true;
	}
}
