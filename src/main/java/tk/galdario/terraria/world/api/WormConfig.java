package tk.galdario.terraria.world.api;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.function.BiPredicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * How a cave worm moves and what it digs. Each step of the worm digs a sphere and moves on; the
 * direction comes from noise along the path.
 */
public class WormConfig
{
	/**
	 * The spheres' radius wanders between these along the path.
	 */
	public final int minRadius, maxRadius;
	
	/**
	 * Blocks a step moves along each axis at most.
	 */
	public double xSpreadAmplitude = 1, ySpreadAmplitude = 1, zSpreadAmplitude = 1;
	
	/**
	 * Vertical noise weaker than this moves nothing, so the path runs level there.
	 */
	public double ySpreadThreshHold = 0;
	
	/**
	 * How fast the vertical noise changes, per step.
	 */
	public double ySpreadFrequency = 1 / 16D;
	
	/**
	 * Octaves of the noise that steers each axis.
	 */
	public int xMovementOctaves = 3, yMovementOctaves = 3, zMovementOctaves = 3;
	
	/**
	 * States the digging leaves in place.
	 */
	public final Set<IBlockState> fillingIgnoreMaterials = new HashSet<>();
	
	public BiPredicate<World, BlockPos> canClear = (world, pos) -> true;
	
	/**
	 * Gives the seed of each worm's noise.
	 */
	public Random seedPicker = new Random();
	
	public WormConfig(int minRadius, int maxRadius)
	{
		this.minRadius = minRadius;
		this.maxRadius = maxRadius;
	}
}
