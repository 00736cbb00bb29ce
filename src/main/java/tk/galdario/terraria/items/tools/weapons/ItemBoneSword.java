/*
 * Plain sword with 16 damage, use time 22 and orange rarity, adding no behaviour of its own.
 */
package tk.galdario.terraria.items.tools.weapons;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemBoneSword
		extends ItemTerrariaSword
{
	public ItemBoneSword()
	{
		super(16, "bone");
		this.useTime = 22;
		this.rarity = IRareItem.ItemRarity.ORANGE;
	}
}
