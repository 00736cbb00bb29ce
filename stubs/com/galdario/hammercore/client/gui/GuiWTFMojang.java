// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;

/**
 * A container screen typed by its container.
 */
public abstract class GuiWTFMojang<T extends Container> extends GuiContainer
{
	protected boolean fixMojang = true;
	
	public GuiWTFMojang(T container)
	{
		super(container);
	}
	
	@SuppressWarnings("unchecked")
	public T getContainer()
	{
		return (T) field_147002_h;
	}
}
