// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils.math;

import java.util.Random;

/**
 * Octaves of simplex noise added together. Each further octave has half the frequency and twice
 * the amplitude of the one before, so n octaves give values roughly between -(2^n - 1) and
 * 2^n - 1.
 */
public class OpenPerlinNoise
{
	private final OpenSimplexNoise[] octaves;
	
	public OpenPerlinNoise(Random rand, int octaves)
	{
		this.octaves = new OpenSimplexNoise[octaves];
		for(int i = 0; i < octaves; ++i)
			this.octaves[i] = new OpenSimplexNoise(rand);
	}
	
	public double getValue(double x, double z)
	{
		double value = 0;
		double frequency = 1;
		for(OpenSimplexNoise octave : octaves)
		{
			value += octave.eval(x * frequency, z * frequency) / frequency;
			frequency /= 2;
		}
		return value;
	}
}
