// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.utils.texture.gui;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A baked screen background: keeps its parts and their bounds; drawing does nothing here.
 */
public class DynGuiTex
{
	public final List<Rectangle> bodies;
	public final List<Rectangle> slots;
	
	public DynGuiTex(List<Rectangle> bodies, List<Rectangle> slots)
	{
		this.bodies = Collections.unmodifiableList(new ArrayList<>(bodies));
		this.slots = Collections.unmodifiableList(new ArrayList<>(slots));
	}
	
	public void render(int x, int y)
	{
	}
}
