/*
 * Sword with 36 damage, use time 34, sell value 5400 and orange rarity, whose weapon range is set
 * to 5.5.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemFieryGreatsword
		extends ItemTerrariaSword
{
	public ItemFieryGreatsword()
	{
		super(36, "fiery");
		this.useTime = 34;
		
		this.sellValue = 5400;
		this.rarity = IRareItem.ItemRarity.ORANGE;
		this.weaponRange = 5.5F;
	}
}
