// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.gui.toasts;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.Minecraft;

/**
 * Keeps the queue of waiting toasts; shows none.
 */
public class GuiToast
{
	public final Deque<IToast> field_191792_h = new ArrayDeque<>();
	private final Minecraft mc;
	
	public GuiToast(Minecraft mcIn)
	{
		this.mc = mcIn;
	}
	
	public void add(IToast toastIn)
	{
		this.field_191792_h.add(toastIn);
	}
}
