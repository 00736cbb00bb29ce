/*
 * Tin bow: passes 7.0 to the bow base, use time 28, velocity 6.6, crit 4.
 */
package tk.galdario.terraria.items.tools.bows;

import tk.galdario.terraria.items.tools.ItemTerrariaBow;

public class ItemTinBow extends ItemTerrariaBow
{
	public ItemTinBow()
	{
		super("tin", 7.0F);
		useTime = 28;
		velocity = 6.6F;
		critChancePercent = 4;
	}
}
