// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.gui;

/**
 * Base of the screens; with no renderer the draw helpers do nothing.
 */
public class Gui
{
	protected float field_73735_i;
	
	public static void func_73734_a(int left, int top, int right, int bottom, int color)
	{
	}
	
	protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor)
	{
	}
}
