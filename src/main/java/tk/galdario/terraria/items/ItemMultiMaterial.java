package tk.galdario.terraria.items;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.items.base.ItemBaseTC;

/**
 * A plain material item with a name and a rarity.
 */
public class ItemMultiMaterial extends ItemBaseTC
{
	public ItemMultiMaterial(String name, IRareItem.ItemRarity rarity)
	{
		func_77655_b(name);
		stackSize = 99;
		this.rarity = rarity;
	}
}
