package tk.galdario.terraria.api.blocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A small decoration that pops off when what holds it goes away.
 */
public interface IPoppableBlock
{
	boolean canPoppableStay(World world, BlockPos pos, IBlockState state);
}
