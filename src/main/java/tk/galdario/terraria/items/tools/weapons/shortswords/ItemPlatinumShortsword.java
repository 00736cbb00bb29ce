/*
 * Passes 13 and "platinum" to the shared shortsword base, then sets use time 10 and sell value
 * 2100.
 */
package tk.galdario.terraria.items.tools.weapons.shortswords;

import tk.galdario.terraria.items.tools.ItemTerrariaShortsword;

public class ItemPlatinumShortsword extends ItemTerrariaShortsword
{
	public ItemPlatinumShortsword()
	{
		super(13, "platinum");
		useTime = 10;
		sellValue = 2100;
	}
}
