// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.client;

import net.minecraft.client.gui.GuiScreen;

/**
 * Keeps the screen it was opened from.
 */
public class GuiModList extends GuiScreen
{
	private final GuiScreen mainMenu;
	
	public GuiModList(GuiScreen mainMenu)
	{
		this.mainMenu = mainMenu;
	}
}
