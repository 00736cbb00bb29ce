/*
 * Passes 9 and "silver" to the shared shortsword base, then sets use time 12 and sell value 700.
 */
package tk.galdario.terraria.items.tools.weapons.shortswords;

import tk.galdario.terraria.items.tools.ItemTerrariaShortsword;

public class ItemSilverShortsword extends ItemTerrariaShortsword
{
	public ItemSilverShortsword()
	{
		super(9, "silver");
		useTime = 12;
		sellValue = 700;
	}
}
