package tk.galdario.terraria.api.blocks.fluids;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.fluids.FluidBase;

/**
 * A block that fluid may stand in, flowing through the faces this opens.
 */
public interface IFluidDistributable
{
	boolean isOpenForFluidFlowTo(World world, BlockPos pos, IBlockState state, EnumFacing face, FluidBase fluid);
}
