/*
 * Sword with 19 damage, use time 18, sell value 5400, green rarity and range 5. As an IAutoUseItem
 * it keeps swinging while held.
 */
package tk.galdario.terraria.items.tools.weapons.broadswords;

import tk.galdario.terraria.api.items.IAutoUseItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemMuramasaSword
		extends ItemTerrariaSword
		implements IAutoUseItem
{
	public ItemMuramasaSword()
	{
		super(19, "muramasa");
		this.useTime = 18;
		
		this.sellValue = 5400;
		this.rarity = IRareItem.ItemRarity.GREEN;
		this.weaponRange = 5F;
	}
}
