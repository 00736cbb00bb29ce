// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.utils.texture.gui;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the panel parts of a screen background (bodies and slots) and bakes them into one
 * texture; the baked texture keeps the parts and their bounds.
 */
public class GuiTexBakery
{
	private final List<Rectangle> bodies = new ArrayList<>();
	private final List<Rectangle> slots = new ArrayList<>();
	
	public static GuiTexBakery start()
	{
		return new GuiTexBakery();
	}
	
	public GuiTexBakery body(int x, int y, int width, int height)
	{
		bodies.add(new Rectangle(x, y, width, height));
		return this;
	}
	
	public GuiTexBakery slot(int x, int y)
	{
		slots.add(new Rectangle(x, y, 18, 18));
		return this;
	}
	
	public DynGuiTex bake()
	{
		return new DynGuiTex(bodies, slots);
	}
}
