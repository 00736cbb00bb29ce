/*
 * Passes 7 and "tin" to the shared shortsword base, then sets use time 12 and sell value 105.
 */
package tk.galdario.terraria.items.tools.weapons.shortswords;

import tk.galdario.terraria.items.tools.ItemTerrariaShortsword;

public class ItemTinShortsword extends ItemTerrariaShortsword
{
	public ItemTinShortsword()
	{
		super(7, "tin");
		useTime = 12;
		sellValue = 105;
	}
}
