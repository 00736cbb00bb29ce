/*
 * Passes 10 and "tungsten" to the shared shortsword base, then sets use time 11 and sell value
 * 1050.
 */
package tk.galdario.terraria.items.tools.weapons.shortswords;

import tk.galdario.terraria.items.tools.ItemTerrariaShortsword;

public class ItemTungstenShortsword extends ItemTerrariaShortsword
{
	public ItemTungstenShortsword()
	{
		super(10, "tungsten");
		useTime = 11;
		sellValue = 1050;
	}
}
