// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

/**
 * Keeps the screen it was opened from and the settings it shows.
 */
public class GuiOptions extends GuiScreen
{
	private final GuiScreen lastScreen;
	private final GameSettings settings;
	
	public GuiOptions(GuiScreen lastScreen, GameSettings settings)
	{
		this.lastScreen = lastScreen;
		this.settings = settings;
	}
}
