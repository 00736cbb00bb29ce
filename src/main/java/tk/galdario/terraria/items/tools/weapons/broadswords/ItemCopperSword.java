/*
 * Plain sword with 8 damage, use time 23 and sell value 90; no other behaviour.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemCopperSword
		extends ItemTerrariaSword
{
	public ItemCopperSword()
	{
		super(8, "copper");
		this.useTime = 23;
		
		this.sellValue = 90;
	}
}
