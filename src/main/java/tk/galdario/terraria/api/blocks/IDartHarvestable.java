package tk.galdario.terraria.api.blocks;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block that a thrust, a swing or a projectile harvests on contact.
 */
public interface IDartHarvestable
{
	default boolean canHarvestWithDart(World world, BlockPos pos)
	{
		return true;
	}
	
	/**
	 * Whether a projectile flies on after meeting this block; by default it does.
	 */
	default boolean canDartContinueTravelling(World world, BlockPos pos)
	{
		return true;
	}
}
