/*
 * Iron bow: passes 8.0 to the bow base, use time 28, velocity 6.6, crit 4.
 */
package tk.galdario.terraria.items.tools.bows;

import tk.galdario.terraria.items.tools.ItemTerrariaBow;

public class ItemIronBow extends ItemTerrariaBow
{
	public ItemIronBow()
	{
		super("iron", 8.0F);
		useTime = 28;
		velocity = 6.6F;
		critChancePercent = 4;
	}
}
