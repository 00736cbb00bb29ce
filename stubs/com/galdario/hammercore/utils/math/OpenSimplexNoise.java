// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils.math;

import java.util.Random;

/**
 * Two-dimensional simplex noise. The permutation table is shuffled from the given Random, so equal
 * seeds give equal noise. Values lie roughly between -1 and 1.
 */
public class OpenSimplexNoise
{
	private static final double SKEW = 0.5 * (Math.sqrt(3.0) - 1.0);
	private static final double UNSKEW = (3.0 - Math.sqrt(3.0)) / 6.0;
	private static final int[][] GRADIENTS = { { 1, 1 }, { -1, 1 }, { 1, -1 }, { -1, -1 }, { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };
	
	private final int[] perm = new int[512];
	
	public OpenSimplexNoise(Random rand)
	{
		int[] p = new int[256];
		for(int i = 0; i < 256; ++i)
			p[i] = i;
		for(int i = 255; i > 0; --i)
		{
			int j = rand.nextInt(i + 1);
			int t = p[i];
			p[i] = p[j];
			p[j] = t;
		}
		for(int i = 0; i < 512; ++i)
			perm[i] = p[i & 255];
	}
	
	public double eval(double x, double y)
	{
		double s = (x + y) * SKEW;
		int i = floor(x + s);
		int j = floor(y + s);
		double t = (i + j) * UNSKEW;
		double x0 = x - (i - t);
		double y0 = y - (j - t);
		int i1 = x0 > y0 ? 1 : 0;
		int j1 = 1 - i1;
		double x1 = x0 - i1 + UNSKEW;
		double y1 = y0 - j1 + UNSKEW;
		double x2 = x0 - 1.0 + 2.0 * UNSKEW;
		double y2 = y0 - 1.0 + 2.0 * UNSKEW;
		int ii = i & 255;
		int jj = j & 255;
		double n = corner(perm[ii + perm[jj]], x0, y0) + corner(perm[ii + i1 + perm[jj + j1]], x1, y1) + corner(perm[ii + 1 + perm[jj + 1]], x2, y2);
		return 70.0 * n;
	}
	
	private static double corner(int hash, double x, double y)
	{
		double t = 0.5 - x * x - y * y;
		if(t < 0)
			return 0;
		t *= t;
		int[] g = GRADIENTS[hash & 7];
		return t * t * (g[0] * x + g[1] * y);
	}
	
	private static int floor(double v)
	{
		int i = (int) v;
		return v < i ? i - 1 : i;
	}
}
