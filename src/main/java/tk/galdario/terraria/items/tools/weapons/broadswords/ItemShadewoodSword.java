/*
 * Plain sword with 10 damage, use time 21 and sell value 20; no other behaviour.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemShadewoodSword
		extends ItemTerrariaSword
{
	public ItemShadewoodSword()
	{
		super(10, "shadewood");
		this.useTime = 21;
		
		this.sellValue = 20;
	}
}
