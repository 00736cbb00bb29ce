/*
 * Sword with 28 damage, use time 30, sell value 5400 and orange rarity; nothing else is
 * overridden.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemGrassSword
		extends ItemTerrariaSword
{
	public ItemGrassSword()
	{
		super(28, "grass");
		this.useTime = 30;
		
		this.sellValue = 5400;
		this.rarity = IRareItem.ItemRarity.ORANGE;
	}
}
