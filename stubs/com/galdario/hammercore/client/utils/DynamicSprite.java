// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.utils;

import java.awt.image.BufferedImage;

/**
 * A texture made at run time: keeps the last image given; with no GL nothing is uploaded or bound.
 */
public class DynamicSprite
{
	protected boolean isMirrored;
	protected BufferedImage image;
	
	public void upload(BufferedImage image)
	{
		this.image = image;
	}
	
	public void bind()
	{
	}
}
