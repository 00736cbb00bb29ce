// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.utils;

/**
 * Clipping of drawing; nothing is drawn here.
 */
public class Scissors
{
	public static void begin()
	{
	}
	
	public static void scissor(int x, int y, int width, int height)
	{
	}
	
	public static void end()
	{
	}
}
