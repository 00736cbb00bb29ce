/*
 * Plain sword with 11 damage, use time 21 and sell value 900; no other behaviour.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemSilverSword
		extends ItemTerrariaSword
{
	public ItemSilverSword()
	{
		super(11, "silver");
		this.useTime = 21;
		
		this.sellValue = 900;
	}
}
