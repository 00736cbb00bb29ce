package tk.galdario.terraria.api.blocks;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * An entrance of a home, such as a door, that can be opened and closed.
 */
public interface IHomeEntryBlock
{
	void open(World world, BlockPos pos);
	
	void close(World world, BlockPos pos);
}
