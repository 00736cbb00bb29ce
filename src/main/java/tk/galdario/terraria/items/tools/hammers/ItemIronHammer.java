/*
 * Iron hammer: sets power 40, damage 7, use time 30 and tool speed 20 on the hammer base.
 */
package tk.galdario.terraria.items.tools.hammers;

import tk.galdario.terraria.items.tools.ItemTerrariaHammer;

public class ItemIronHammer extends ItemTerrariaHammer
{
	public ItemIronHammer()
	{
		super("iron");
		power = 40;
		attackDmg = 7;
		useTime = 30;
		toolSpeed = 20;
	}
}
