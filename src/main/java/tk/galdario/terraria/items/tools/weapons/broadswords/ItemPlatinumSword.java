/*
 * Plain sword with 15 damage, use time 19 and sell value 2700; no other behaviour.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemPlatinumSword
		extends ItemTerrariaSword
{
	public ItemPlatinumSword()
	{
		super(15, "platinum");
		this.useTime = 19;
		
		this.sellValue = 2700;
	}
}
