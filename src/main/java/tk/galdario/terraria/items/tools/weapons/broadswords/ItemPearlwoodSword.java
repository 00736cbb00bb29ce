/*
 * Plain sword with 11 damage, use time 21 and sell value 20; no other behaviour.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemPearlwoodSword
		extends ItemTerrariaSword
{
	public ItemPearlwoodSword()
	{
		super(11, "pearlwood");
		this.useTime = 21;
		
		this.sellValue = 20;
	}
}
