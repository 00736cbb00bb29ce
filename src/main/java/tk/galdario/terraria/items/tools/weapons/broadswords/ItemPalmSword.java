/*
 * Plain sword with 8 damage, use time 23 and sell value 20; no other behaviour.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemPalmSword
		extends ItemTerrariaSword
{
	public ItemPalmSword()
	{
		super(8, "palm");
		this.useTime = 23;
		
		this.sellValue = 20;
	}
}
