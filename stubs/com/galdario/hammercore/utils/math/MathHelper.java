// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils.math;

public class MathHelper
{
	public static float clip(float value, float min, float max)
	{
		return value < min ? min : value > max ? max : value;
	}
	
	/**
	 * Goes from a (at progress 0) to b (at progress 1) in a straight line.
	 */
	public static double interpolate(double a, double b, double progress)
	{
		return a + (b - a) * progress;
	}
}
