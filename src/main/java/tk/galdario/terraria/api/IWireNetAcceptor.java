package tk.galdario.terraria.api;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.common.data.world.wires.WireNetwork;

/**
 * A block that reacts when a wire network it touches is activated.
 */
public interface IWireNetAcceptor
{
	void acceptSignal(World world, BlockPos pos, WireNetwork network);
	
	/**
	 * The position that takes the signal when a wire at pos is activated. By default it is pos
	 * itself; null means the signal goes nowhere.
	 */
	default BlockPos handleActivationBlockPos(World world, BlockPos pos, IBlockState state)
	{
		return pos;
	}
}
