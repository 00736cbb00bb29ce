/*
 * Passes 9 and "lead" to the shared shortsword base, then sets use time 12 and sell value 420.
 */
package tk.galdario.terraria.items.tools.weapons.shortswords;

import tk.galdario.terraria.items.tools.ItemTerrariaShortsword;

public class ItemLeadShortsword extends ItemTerrariaShortsword
{
	public ItemLeadShortsword()
	{
		super(9, "lead");
		useTime = 12;
		sellValue = 420;
	}
}
