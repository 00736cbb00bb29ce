// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Events about a screen.
 */
public class GuiScreenEvent extends Event
{
	private final GuiScreen gui;
	
	public GuiScreenEvent(GuiScreen gui)
	{
		this.gui = gui;
	}
	
	public GuiScreen getGui()
	{
		return gui;
	}
	
	public static class DrawScreenEvent extends GuiScreenEvent
	{
		public DrawScreenEvent(GuiScreen gui)
		{
			super(gui);
		}
		
		/**
		 * Before the screen is drawn; cancelled, the screen is not drawn.
		 */
		@Cancelable
		public static class Pre extends DrawScreenEvent
		{
			public Pre(GuiScreen gui)
			{
				super(gui);
			}
		}
		
		public static class Post extends DrawScreenEvent
		{
			public Post(GuiScreen gui)
			{
				super(gui);
			}
		}
	}
}
