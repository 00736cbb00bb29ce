/*
 * Passes 8 and "iron" to the shared shortsword base, then sets use time 12 and sell value 280.
 */
package tk.galdario.terraria.items.tools.weapons.shortswords;

import tk.galdario.terraria.items.tools.ItemTerrariaShortsword;

public class ItemIronShortsword extends ItemTerrariaShortsword
{
	public ItemIronShortsword()
	{
		super(8, "iron");
		useTime = 12;
		sellValue = 280;
	}
}
