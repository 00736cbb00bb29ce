/*
 * Plain sword with 8 damage, use time 23 and sell value 20; adds no other behaviour.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemRichMahoganySword
		extends ItemTerrariaSword
{
	public ItemRichMahoganySword()
	{
		super(8, "rich_mahogany");
		this.useTime = 23;
		
		this.sellValue = 20;
	}
}
