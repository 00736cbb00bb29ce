/*
 * Passes 11 and "gold" to the shared shortsword base, then sets use time 11 and sell value 1400.
 */
package tk.galdario.terraria.items.tools.weapons.shortswords;

import tk.galdario.terraria.items.tools.ItemTerrariaShortsword;

public class ItemGoldShortsword extends ItemTerrariaShortsword
{
	public ItemGoldShortsword()
	{
		super(11, "gold");
		useTime = 11;
		sellValue = 1400;
	}
}
