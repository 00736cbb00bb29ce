/*
 * Sword with 17 damage, use time 20, sell value 2700 and blue rarity. Like the Blood Butcherer, it
 * is tagged with ItemNightEdge.CORRUPTED_SWORD.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemLightBaneSword
		extends ItemTerrariaSword
{
	public ItemLightBaneSword()
	{
		super(17, "light_bane");
		materials.add(ItemNightEdge.CORRUPTED_SWORD);
		this.useTime = 20;
		
		this.sellValue = 2700;
		this.rarity = IRareItem.ItemRarity.BLUE;
	}
}
