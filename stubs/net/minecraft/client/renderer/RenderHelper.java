// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer;

/**
 * Lighting setup; nothing to set up without GL.
 */
public class RenderHelper
{
	public static void func_74518_a()
	{
	}
	
	public static void func_74519_b()
	{
	}
	
	public static void func_74520_c()
	{
	}
}
