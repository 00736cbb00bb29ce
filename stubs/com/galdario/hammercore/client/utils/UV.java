// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.utils;

import net.minecraft.util.ResourceLocation;

/**
 * A region of a texture; drawing it does nothing here.
 */
public class UV
{
	public final ResourceLocation path;
	public final double posX;
	public final double posY;
	public final double width;
	public final double height;
	
	public UV(ResourceLocation path, double posX, double posY, double width, double height)
	{
		this.path = path;
		this.posX = posX;
		this.posY = posY;
		this.width = width;
		this.height = height;
	}
	
	public void render(double x, double y, double width, double height)
	{
	}
}
