/*
 * Plain sword with 12 damage, use time 20 and sell value 1350; no other behaviour.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemTungstenSword
		extends ItemTerrariaSword
{
	public ItemTungstenSword()
	{
		super(12, "tungsten");
		this.useTime = 20;
		
		this.sellValue = 1350;
	}
}
