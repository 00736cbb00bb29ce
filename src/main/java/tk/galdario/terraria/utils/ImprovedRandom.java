package tk.galdario.terraria.utils;

import java.util.Random;

/**
 * Draws from the Random it wraps (an entity's own), adding draws within a range.
 */
public class ImprovedRandom
{
	public final Random random;
	
	public ImprovedRandom(Random random)
	{
		this.random = random;
	}
	
	public int nextInt(int bound)
	{
		return random.nextInt(bound);
	}
	
	/**
	 * Both ends are included, so nextInt(-2, 2) gives one of -2, -1, 0, 1 and 2.
	 */
	public int nextInt(int min, int max)
	{
		if(max <= min)
			return min;
		return min + random.nextInt(max - min + 1);
	}
	
	public float nextFloat(float min, float max)
	{
		return min + random.nextFloat() * (max - min);
	}
	
	public double nextDouble(double min, double max)
	{
		return min + random.nextDouble() * (max - min);
	}
}
