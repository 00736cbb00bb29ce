/*
 * Sword with 22 damage, use time 25, sell value 2700 and blue rarity. It is tagged with
 * ItemNightEdge.CORRUPTED_SWORD as a material.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemBloodButchererSword
		extends ItemTerrariaSword
{
	public ItemBloodButchererSword()
	{
		super(22, "blood_butcherer");
		materials.add(ItemNightEdge.CORRUPTED_SWORD);
		this.useTime = 25;
		
		this.sellValue = 2700;
		this.rarity = IRareItem.ItemRarity.BLUE;
	}
}
