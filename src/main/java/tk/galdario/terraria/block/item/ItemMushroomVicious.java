/*
 * Item for the block passed in, marked ICreativePlaceable, with a stack size of 99, white rarity
 * and a sell value of 10; it adds no behaviour of its own.
 */
package tk.galdario.terraria.block.item;

import net.minecraft.block.Block;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.blocks.ICreativePlaceable;
import tk.galdario.terraria.items.base.ItemBlockBaseTC;

public class ItemMushroomVicious extends ItemBlockBaseTC implements ICreativePlaceable
{
	public ItemMushroomVicious(Block parent)
	{
		super(parent);
		this.stackSize = 99;
		this.rarity = IRareItem.ItemRarity.WHITE;
		this.sellValue = 10;
	}
}
