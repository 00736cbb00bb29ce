package tk.galdario.terraria.utils;

/**
 * Value noise on a lattice addressed by long coordinates, so the large offsets the callers add
 * keep their precision. The result lies between 0 and 255.
 */
public class LongNoise
{
	/**
	 * Each further octave has twice the frequency and half the weight of the one before.
	 */
	public static double noise(double x, double z, int octaves)
	{
		double sum = 0, weight = 1, total = 0;
		for(int o = 0; o < octaves; ++o)
		{
			double scale = 1L << o;
			sum += lattice(x * scale, z * scale, o) * weight;
			total += weight;
			weight /= 2;
		}
		return total > 0 ? sum / total * 255D : 0D;
	}
	
	private static double lattice(double x, double z, int octave)
	{
		long x0 = (long) Math.floor(x), z0 = (long) Math.floor(z);
		double fx = smooth(x - x0), fz = smooth(z - z0);
		double a = value(x0, z0, octave), b = value(x0 + 1, z0, octave);
		double c = value(x0, z0 + 1, octave), d = value(x0 + 1, z0 + 1, octave);
		double top = a + (b - a) * fx;
		double bottom = c + (d - c) * fx;
		return top + (bottom - top) * fz;
	}
	
	private static double smooth(double t)
	{
		return t * t * (3 - 2 * t);
	}
	
	/**
	 * A value in [0, 1) for one lattice point, from a 64-bit mix of its coordinates.
	 */
	private static double value(long x, long z, int octave)
	{
		long h = x * 0x9E3779B97F4A7C15L ^ z * 0xC2B2AE3D27D4EB4FL ^ octave * 0x165667B19E3779F9L;
		h = (h ^ (h >>> 30)) * 0xBF58476D1CE4E5B9L;
		h = (h ^ (h >>> 27)) * 0x94D049BB133111EBL;
		h ^= h >>> 31;
		return (h >>> 11) * 0x1.0p-53;
	}
}
