// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

/**
 * The world renderer; with no screen it draws nothing.
 */
public class EntityRenderer
{
	private final Minecraft mc;
	
	public EntityRenderer(Minecraft mcIn)
	{
		this.mc = mcIn;
	}
	
	public void func_180436_i()
	{
	}
	
	public static void func_189692_a(FontRenderer fontRendererIn, String str, float x, float y, float z, int verticalShift, float viewerYaw, float viewerPitch, boolean isThirdPersonFrontal, boolean isSneaking)
	{
	}
}
