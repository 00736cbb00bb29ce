// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Sent before a screen is shown; a listener may replace the screen or cancel the change.
 */
@Cancelable
public class GuiOpenEvent extends Event
{
	private GuiScreen gui;
	
	public GuiOpenEvent(GuiScreen gui)
	{
		this.gui = gui;
	}
	
	public GuiScreen getGui()
	{
		return gui;
	}
	
	public void setGui(GuiScreen gui)
	{
		this.gui = gui;
	}
}
