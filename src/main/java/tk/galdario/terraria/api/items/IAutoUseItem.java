package tk.galdario.terraria.api.items;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * An item that is used again and again while the attack key is held, each time its cooldown runs
 * out.
 */
public interface IAutoUseItem
{
	/**
	 * Returns null for an empty stack. The item is checked before the Block resolved from it.
	 */
	static IAutoUseItem get(ItemStack held)
	{
		if(held.func_190926_b())
			return null;
		Item item = held.func_77973_b();
		if(item instanceof IAutoUseItem)
			return (IAutoUseItem) item;
		Block blk = Block.func_149634_a(item);
		if(blk instanceof IAutoUseItem)
			return (IAutoUseItem) blk;
		return null;
	}
	
	/**
	 * Uses the item once more; true lets the swing and the melee attack follow. By default the
	 * item's left-click runs again, as when the key was first pressed.
	 */
	default boolean onReuse(EntityPlayer player, ItemStack stack)
	{
		ILeftClickableItem ilc = ILeftClickableItem.get(stack);
		if(ilc != null)
			ilc.onLeftClick(player, stack);
		return true;
	}
}
