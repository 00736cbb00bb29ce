/*
 * Lets listeners change the colour of an item stack's name for a given player. getOriginColor
 * still returns the starting colour.
 */
package tk.galdario.terraria.api.events.client.render;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class GetStackNameColorEvent extends PlayerEvent
{
	final ItemStack stack;
	final int colorOrigin;
	int color;
	
	public GetStackNameColorEvent(EntityPlayer player, ItemStack stack, int color)
	{
		super(player);
		this.stack = stack.func_77946_l();
		this.color = color;
		this.colorOrigin = color;
	}
	
	public ItemStack getStack()
	{
		return stack;
	}
	
	public int getOriginColor()
	{
		return colorOrigin;
	}
	
	public int getNewColor()
	{
		return color;
	}
	
	/**
	 * Replaces the colour outright, so the last listener to set it wins.
	 */
	public void setColor(int color)
	{
		this.color = color;
	}
}
