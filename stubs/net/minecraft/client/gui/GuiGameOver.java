// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.gui;

import net.minecraft.util.text.ITextComponent;

public class GuiGameOver extends GuiScreen
{
	public final ITextComponent field_184871_f;
	
	public GuiGameOver(ITextComponent causeOfDeath)
	{
		this.field_184871_f = causeOfDeath;
	}
}
