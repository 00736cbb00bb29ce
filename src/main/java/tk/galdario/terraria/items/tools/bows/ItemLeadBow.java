/*
 * Lead bow: passes 9.0 to the bow base, use time 27, velocity 6.6, crit 4.
 */
package tk.galdario.terraria.items.tools.bows;

import tk.galdario.terraria.items.tools.ItemTerrariaBow;

public class ItemLeadBow extends ItemTerrariaBow
{
	public ItemLeadBow()
	{
		super("lead", 9.0F);
		useTime = 27;
		velocity = 6.6F;
		critChancePercent = 4;
	}
}
