package tk.galdario.terraria.world.api;

import com.galdario.hammercore.utils.math.OpenPerlinNoise;
import com.galdario.hammercore.utils.math.OpenSimplexNoise;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class CaveWormAPI
{
	/**
	 * Digs a cave of the given number of steps from pos. Every step digs a sphere and moves on:
	 * sideways by the x and z amplitudes along a heading the noise turns slowly, and up or down by
	 * the vertical noise times the y amplitude where that noise passes the threshold. The noise is
	 * seeded from the config's seed picker, so equal draws give equal caves.
	 */
	public static SimplexSphereFormer spawnCaveAt(World world, BlockPos pos, int length, WormConfig config)
	{
		Random rand = new Random(config.seedPicker.nextLong());
		OpenPerlinNoise xNoise = new OpenPerlinNoise(rand, config.xMovementOctaves);
		OpenPerlinNoise yNoise = new OpenPerlinNoise(rand, config.yMovementOctaves);
		OpenPerlinNoise zNoise = new OpenPerlinNoise(rand, config.zMovementOctaves);
		OpenSimplexNoise radiusNoise = new OpenSimplexNoise(rand);
		SimplexSphereFormer former = new SimplexSphereFormer(world, config, new OpenSimplexNoise(rand));
		
		// Perlin values are divided by the weight of their strongest octave, so they mostly lie
		// within -1 and 1.
		double xScale = strongestOctave(config.xMovementOctaves);
		double yScale = strongestOctave(config.yMovementOctaves);
		double zScale = strongestOctave(config.zMovementOctaves);
		
		double x = pos.func_177958_n() + .5, y = pos.func_177956_o() + .5, z = pos.func_177952_p() + .5;
		double headingX = 1, headingZ = 0;
		
		for(int step = 0; step < length; ++step)
		{
			double radius = config.minRadius + (config.maxRadius - config.minRadius) * (radiusNoise.eval(step / 24D, 0) + 1) / 2;
			former.formSphere(x, y, z, Math.max(config.minRadius, Math.min(config.maxRadius, radius)));
			
			double nx = xNoise.getValue(step / 16D, 0) / xScale;
			double nz = zNoise.getValue(step / 16D, 0) / zScale;
			double len = Math.sqrt(nx * nx + nz * nz);
			// Where both values vanish the worm keeps its heading.
			if(len > 1.0E-4)
			{
				headingX = nx / len;
				headingZ = nz / len;
			}
			x += headingX * config.xSpreadAmplitude;
			z += headingZ * config.zSpreadAmplitude;
			
			double ny = yNoise.getValue(step * config.ySpreadFrequency, 0) / yScale;
			if(Math.abs(ny) > config.ySpreadThreshHold)
				y += ny * config.ySpreadAmplitude;
		}
		
		return former;
	}
	
	private static double strongestOctave(int octaves)
	{
		return octaves > 0 ? 1 << (octaves - 1) : 1;
	}
}
