/*
 * Lets listeners replace the value of an item stack, starting from the given number. The Pre and
 * Post subclasses share all behaviour and differ only in type, so a listener can subscribe to just
 * one of them.
 */
package tk.galdario.terraria.api.events.calc;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Called to get item value.
 */
public class CalculateItemValueEvent extends Event
{
	final ItemStack stack;
	final int originalValue;
	int newValue;
	
	public CalculateItemValueEvent(ItemStack stack, int value)
	{
		this.stack = stack.func_77946_l();
		this.newValue = value;
		this.originalValue = value;
	}
	
	public ItemStack getStack()
	{
		return stack;
	}
	
	public int getOriginalValue()
	{
		return originalValue;
	}
	
	/**
	 * Replaces the value instead of adding to it, so the last listener to call this decides the
	 * value.
	 */
	public void setNewValue(int newValue)
	{
		this.newValue = newValue;
	}
	
	public int getNewValue()
	{
		return newValue;
	}
	
	public static class Pre extends CalculateItemValueEvent
	{
		public Pre(ItemStack stack, int value)
		{
			super(stack, value);
		}
	}
	
	public static class Post extends CalculateItemValueEvent
	{
		public Post(ItemStack stack, int value)
		{
			super(stack, value);
		}
	}
}
