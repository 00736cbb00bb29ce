/*
 * Gold bow: passes 11.0 to the bow base, use time 26, velocity 6.6, crit 4.
 */
package tk.galdario.terraria.items.tools.bows;

import tk.galdario.terraria.items.tools.ItemTerrariaBow;

public class ItemGoldBow extends ItemTerrariaBow
{
	public ItemGoldBow()
	{
		super("gold", 11.0F);
		useTime = 26;
		velocity = 6.6F;
		critChancePercent = 4;
	}
}
