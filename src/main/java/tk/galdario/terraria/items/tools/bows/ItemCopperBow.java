/*
 * Copper bow: passes 6.0 to the bow base, use time 29, velocity 6.6, crit 4.
 */
package tk.galdario.terraria.items.tools.bows;

import tk.galdario.terraria.items.tools.ItemTerrariaBow;

public class ItemCopperBow extends ItemTerrariaBow
{
	public ItemCopperBow()
	{
		super("copper", 6.0F);
		useTime = 29;
		velocity = 6.6F;
		critChancePercent = 4;
	}
}
