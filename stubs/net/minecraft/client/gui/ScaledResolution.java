// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution
{
	private final double scaledWidthD;
	private final double scaledHeightD;
	private final int scaledWidth;
	private final int scaledHeight;
	
	public ScaledResolution(Minecraft mc)
	{
		int width = mc.field_71443_c;
		int height = mc.field_71440_d;
		int guiScale = mc.field_71474_y.field_74335_Z;
		if(guiScale == 0)
			guiScale = 1000;
		int factor = 1;
		// Unlike the game, no step follows this loop to lower an odd factor above 1 by one when
		// the Unicode font is forced.
		while(factor < guiScale && width / (factor + 1) >= 320 && height / (factor + 1) >= 240)
			++factor;
		this.scaledWidthD = (double) width / (double) factor;
		this.scaledHeightD = (double) height / (double) factor;
		this.scaledWidth = (int) Math.ceil(scaledWidthD);
		this.scaledHeight = (int) Math.ceil(scaledHeightD);
	}
	
	public int func_78326_a()
	{
		return scaledWidth;
	}
	
	public int func_78328_b()
	{
		return scaledHeight;
	}
	
	public double func_78327_c()
	{
		return scaledWidthD;
	}
	
	public double func_78324_d()
	{
		return scaledHeightD;
	}
}
