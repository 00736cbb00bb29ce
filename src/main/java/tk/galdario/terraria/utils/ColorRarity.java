package tk.galdario.terraria.utils;

import tk.galdario.terraria.api.items.IRareItem;

/**
 * The rarity colours item names use are the IRareItem.ItemRarity constants.
 */
public class ColorRarity
{
	/**
	 * Creates the rarities during pre-init, before any name is coloured.
	 */
	public static void init()
	{
		IRareItem.ItemRarity.WHITE.color.getAsInt();
	}
}
