/*
 * Sword with 42 damage, use time 27, sell value 10800, orange rarity and range 5. It also owns the
 * material tag shared by related swords.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.ItemMaterial;
import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemNightEdge
		extends ItemTerrariaSword
{
	/**
	 * Shared material tag that other swords add to their materials, as the Blood Butcherer and
	 * Light's Bane constructors do.
	 */
	public static final ItemMaterial CORRUPTED_SWORD = ItemMaterial.forId("corrupted_swords_nights_edge");
	
	public ItemNightEdge()
	{
		super(42, "night_edge");
		this.useTime = 27;
		
		this.sellValue = 10800;
		this.rarity = IRareItem.ItemRarity.ORANGE;
		this.weaponRange = 5F;
	}
}
