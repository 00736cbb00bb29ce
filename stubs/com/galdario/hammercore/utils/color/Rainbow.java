// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils.color;

import java.awt.Color;

public class Rainbow
{
	/**
	 * The packed RGB colour of a hue that goes once round the colour wheel every period
	 * milliseconds, shifted by offset milliseconds.
	 */
	public static int doIt(long offset, long period)
	{
		float hue = Math.floorMod(System.currentTimeMillis() + offset, period) / (float) period;
		return Color.HSBtoRGB(hue, 1F, 1F) & 0xFFFFFF;
	}
}
