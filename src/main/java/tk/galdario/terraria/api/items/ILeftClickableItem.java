/*
 * Lets a held item or block react to left clicks: get finds the handler for a stack, onLeftClick
 * handles a click, and onLeftClickTick60 is an empty hook by default.
 */
package tk.galdario.terraria.api.items;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public interface ILeftClickableItem
{
	/**
	 * Returns null for a func_190926_b stack; otherwise the item is checked before its block from
	 * Block.func_149634_a.
	 */
	public static ILeftClickableItem get(ItemStack held)
	{
		if(held.func_190926_b())
			return null;
		
		Item item = held.func_77973_b();
		if(item instanceof ILeftClickableItem)
			return (ILeftClickableItem) item;
		
		Block blk = Block.func_149634_a(item);
		if(blk instanceof ILeftClickableItem)
			return (ILeftClickableItem) blk;
		
		return null;
	}
	
	void onLeftClick(EntityPlayer player, ItemStack stack);
	
	default void onLeftClickTick60(EntityPlayer player, ItemStack swingStack)
	{
	}
}
