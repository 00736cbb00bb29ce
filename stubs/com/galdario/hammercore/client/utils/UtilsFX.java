// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.utils;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.util.ResourceLocation;

/**
 * Drawing helpers; nothing is drawn here.
 */
public class UtilsFX
{
	public static void bindTexture(String domain, String path)
	{
		bindTexture(new ResourceLocation(domain, path));
	}
	
	public static void bindTexture(ResourceLocation location)
	{
		Minecraft.func_71410_x().func_110434_K().func_110577_a(location);
	}
	
	public static void drawCustomTooltip(GuiScreen gui, RenderItem itemRender, FontRenderer fr, List<String> lines, int x, int y, int color)
	{
	}
}
