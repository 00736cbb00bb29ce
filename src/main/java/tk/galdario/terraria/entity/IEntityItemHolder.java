package tk.galdario.terraria.entity;

import net.minecraft.item.ItemStack;

/**
 * This interface is meant to add held item to an entity.
 */
public interface IEntityItemHolder
{
	/**
	 * Replaces the held item, which can be read back through getContainedStack.
	 */
	void setContainedStack(ItemStack stack);
	
	ItemStack getContainedStack();
}
