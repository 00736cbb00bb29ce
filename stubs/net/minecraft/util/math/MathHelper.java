// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util.math;

import java.util.Random;

/**
 * Floating-point helpers. Sine, cosine and atan2 here call Math exactly, while the game uses
 * table-based approximations, so results can differ slightly.
 */
public class MathHelper
{
	public static float func_76126_a(float value)
	{
		return (float) Math.sin(value);
	}

	public static float func_76134_b(float value)
	{
		return (float) Math.cos(value);
	}

	public static float func_76129_c(float value)
	{
		return (float) Math.sqrt(value);
	}

	public static float func_76133_a(double value)
	{
		return (float) Math.sqrt(value);
	}

	public static int func_76141_d(float value)
	{
		int i = (int) value;
		return value < i ? i - 1 : i;
	}

	public static int func_76128_c(double value)
	{
		int i = (int) value;
		return value < i ? i - 1 : i;
	}

	public static int func_76125_a(int num, int min, int max)
	{
		return num < min ? min : num > max ? max : num;
	}

	public static float func_76131_a(float num, float min, float max)
	{
		return num < min ? min : num > max ? max : num;
	}

	public static float func_76142_g(float value)
	{
		value = value % 360.0F;
		if(value >= 180.0F)
			value -= 360.0F;
		if(value < -180.0F)
			value += 360.0F;
		return value;
	}

	public static double func_181159_b(double y, double x)
	{
		return Math.atan2(y, x);
	}

	/** A fixed pseudo-random number for a position, the same on every call. */
	public static long func_180186_a(Vec3i pos)
	{
		return func_180187_c(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public static long func_180187_c(int x, int y, int z)
	{
		long i = (long) (x * 3129871) ^ (long) z * 116129781L ^ (long) y;
		i = i * i * 42317861L + i * 11L;
		return i;
	}

	/** Packs the colour of the hue, saturation and value (each 0 to 1) as 0xRRGGBB. */
	public static int func_181758_c(float hue, float saturation, float value)
	{
		int sector = (int) (hue * 6.0F) % 6;
		float f = hue * 6.0F - (float) Math.floor(hue * 6.0F);
		float p = value * (1.0F - saturation);
		float q = value * (1.0F - f * saturation);
		float t = value * (1.0F - (1.0F - f) * saturation);
		float r, g, b;
		// A negative hue gives a negative sector, which is wrapped by adding 6 here; the game has
		// no such case and throws a RuntimeException.
		switch(sector < 0 ? sector + 6 : sector)
		{
			case 0:
				r = value;
				g = t;
				b = p;
				break;
			case 1:
				r = q;
				g = value;
				b = p;
				break;
			case 2:
				r = p;
				g = value;
				b = t;
				break;
			case 3:
				r = p;
				g = q;
				b = value;
				break;
			case 4:
				r = t;
				g = p;
				b = value;
				break;
			default:
				r = value;
				g = p;
				b = q;
				break;
		}
		return func_76125_a((int) (r * 255.0F), 0, 255) << 16 | func_76125_a((int) (g * 255.0F), 0, 255) << 8 | func_76125_a((int) (b * 255.0F), 0, 255);
	}
}
