/*
 * Silver hammer: sets power 45, damage 9, use time 29 and tool speed 19 on the hammer base.
 */
package tk.galdario.terraria.items.tools.hammers;

import tk.galdario.terraria.items.tools.ItemTerrariaHammer;

public class ItemSilverHammer extends ItemTerrariaHammer
{
	public ItemSilverHammer()
	{
		super("silver");
		power = 45;
		attackDmg = 9;
		useTime = 29;
		toolSpeed = 19;
	}
}
