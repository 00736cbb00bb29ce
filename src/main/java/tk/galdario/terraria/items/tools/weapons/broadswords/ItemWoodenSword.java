/*
 * Plain sword with 7 damage, use time 25 and sell value 20; no other behaviour.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemWoodenSword
		extends ItemTerrariaSword
{
	public ItemWoodenSword()
	{
		super(7, "wooden");
		this.useTime = 25;
		
		this.sellValue = 20;
	}
}
