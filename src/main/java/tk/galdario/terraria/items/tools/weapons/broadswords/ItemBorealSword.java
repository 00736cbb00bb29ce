/*
 * Plain sword with 8 damage, use time 23 and sell value 20; no other behaviour.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemBorealSword
		extends ItemTerrariaSword
{
	public ItemBorealSword()
	{
		super(8, "boreal");
		this.useTime = 23;
		
		this.sellValue = 20;
	}
}
