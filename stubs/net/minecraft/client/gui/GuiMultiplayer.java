// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.gui;

/**
 * Has nothing to offer here, as there are no saves or servers to list; it keeps the screen it was
 * opened from.
 */
public class GuiMultiplayer extends GuiScreen
{
	private final GuiScreen parentScreen;
	
	public GuiMultiplayer(GuiScreen parentScreen)
	{
		this.parentScreen = parentScreen;
	}
}
