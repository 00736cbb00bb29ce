/*
 * Plain sword with 9 damage, use time 22 and sell value 135; no other behaviour.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemTinSword
		extends ItemTerrariaSword
{
	public ItemTinSword()
	{
		super(9, "tin");
		this.useTime = 22;
		
		this.sellValue = 135;
	}
}
