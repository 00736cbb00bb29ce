// Stand-in for the lux mod: only what the mod uses, written from its calls.
package com.galdario.lux;

public class ConfigCL
{
	public static boolean enableColoredLighting = true;
	/**
	 * Lights add up when set; otherwise they mix.
	 */
	public static boolean lightAddMode = false;
}
