// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;

/**
 * The in-game overlay: keeps the chat lines it is given and the highlighted stack; draws nothing.
 */
public class GuiIngame extends Gui
{
	private final Minecraft mc;
	protected ItemStack field_92016_l = ItemStack.field_190927_a;
	private final List<ITextComponent> chatLines = new ArrayList<>();
	
	public GuiIngame(Minecraft mcIn)
	{
		this.mc = mcIn;
	}
	
	public void func_191742_a(ChatType chatTypeIn, ITextComponent message)
	{
		chatLines.add(message);
	}
}
