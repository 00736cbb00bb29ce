/*
 * Marrow bow: passes 40.0 to the bow base, sets use time 19, velocity 11 and crit 9, and reports
 * PINK rarity.
 */
package tk.galdario.terraria.items.tools.bows;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.items.tools.ItemTerrariaBow;

public class ItemMarrowBow extends ItemTerrariaBow implements IRareItem
{
	public ItemMarrowBow()
	{
		super("marrow", 40.0F);
		useTime = 19;
		velocity = 11.0F;
		critChancePercent = 9;
	}
	
	@Override
	public ItemRarity getRarity()
	{
		return ItemRarity.PINK;
	}
}
