// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.lib.zlib.utils;

public class Vec2D
{
	public final double x, y;
	
	public Vec2D(double x, double y)
	{
		this.x = x;
		this.y = y;
	}
	
	public double length()
	{
		return Math.sqrt(x * x + y * y);
	}
	
	/**
	 * A zero vector stays zero.
	 */
	public Vec2D normalize()
	{
		double len = length();
		return len < 1.0E-4 ? new Vec2D(0, 0) : new Vec2D(x / len, y / len);
	}
	
	public Vec2D scale(double factor)
	{
		return new Vec2D(x * factor, y * factor);
	}
}
