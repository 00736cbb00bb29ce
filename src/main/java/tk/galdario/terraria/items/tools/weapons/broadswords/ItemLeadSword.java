/*
 * Plain sword with 11 damage, use time 21 and sell value 540; no other behaviour.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemLeadSword
		extends ItemTerrariaSword
{
	public ItemLeadSword()
	{
		super(11, "lead");
		this.useTime = 21;
		
		this.sellValue = 540;
	}
}
