/*
 * Passes 5 and "copper" to the shared shortsword base, then sets use time 13 and sell value 70.
 */
package tk.galdario.terraria.items.tools.weapons.shortswords;

import tk.galdario.terraria.items.tools.ItemTerrariaShortsword;

public class ItemCopperShortsword extends ItemTerrariaShortsword
{
	public ItemCopperShortsword()
	{
		super(5, "copper");
		useTime = 13;
		sellValue = 70;
	}
}
