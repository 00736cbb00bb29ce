/*
 * Plain sword with 9 damage and use time 25; every other stat stays at the parent's default.
 */
package tk.galdario.terraria.items.tools.weapons;

import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemCactusSword
		extends ItemTerrariaSword
{
	public ItemCactusSword()
	{
		super(9, "cactus");
		this.useTime = 25;
	}
}
