package tk.galdario.terraria.api.blocks;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block that spreads to the neighbour of pos in the direction towards.
 */
public interface ISpreadableBlock
{
	boolean canSpreadTo(World world, BlockPos pos, EnumFacing towards);
	
	void spreadTo(World world, BlockPos pos, EnumFacing towards);
}
