// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils.color;

import net.minecraft.client.renderer.GlStateManager;

/**
 * Channels of packed colours as floats from 0 to 1.
 */
public class ColorHelper
{
	private static float getAlpha(int argb)
	{
		return ((argb >> 24) & 0xFF) / 255F;
	}
	
	public static float getRed(int rgb)
	{
		return ((rgb >> 16) & 0xFF) / 255F;
	}
	
	public static float getGreen(int rgb)
	{
		return ((rgb >> 8) & 0xFF) / 255F;
	}
	
	public static float getBlue(int rgb)
	{
		return (rgb & 0xFF) / 255F;
	}
	
	public static int packRGB(float r, float g, float b)
	{
		return (toByte(r) << 16) | (toByte(g) << 8) | toByte(b);
	}
	
	public static int packARGB(float a, float r, float g, float b)
	{
		return (toByte(a) << 24) | packRGB(r, g, b);
	}
	
	/**
	 * Sets the GL colour from a packed RGB value, fully opaque.
	 */
	public static void glColor1i(int rgb)
	{
		GlStateManager.func_179131_c(getRed(rgb), getGreen(rgb), getBlue(rgb), 1F);
	}
	
	/**
	 * Sets the GL colour from a packed ARGB value.
	 */
	public static void glColor1ia(int argb)
	{
		GlStateManager.func_179131_c(getRed(argb), getGreen(argb), getBlue(argb), getAlpha(argb));
	}
	
	private static int toByte(float channel)
	{
		return Math.round(Math.max(0F, Math.min(1F, channel)) * 255F);
	}
}
