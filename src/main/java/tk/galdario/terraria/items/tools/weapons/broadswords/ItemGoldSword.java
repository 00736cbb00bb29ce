/*
 * Plain sword with 13 damage, use time 20 and sell value 1800; no other behaviour.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemGoldSword
		extends ItemTerrariaSword
{
	public ItemGoldSword()
	{
		super(13, "gold");
		this.useTime = 20;
		
		this.sellValue = 1800;
	}
}
