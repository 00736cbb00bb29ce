/*
 * Plain sword with 10 damage, use time 21 and sell value 20; no other behaviour.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemEbonwoodSword
		extends ItemTerrariaSword
{
	public ItemEbonwoodSword()
	{
		super(10, "ebonwood");
		this.useTime = 21;
		
		this.sellValue = 20;
	}
}
