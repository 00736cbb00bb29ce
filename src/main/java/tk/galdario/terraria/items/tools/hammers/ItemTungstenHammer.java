/*
 * Tungsten hammer: sets power 50, damage 9, use time 28 and tool speed 25 on the hammer base.
 */
package tk.galdario.terraria.items.tools.hammers;

import tk.galdario.terraria.items.tools.ItemTerrariaHammer;

public class ItemTungstenHammer extends ItemTerrariaHammer
{
	public ItemTungstenHammer()
	{
		super("tungsten");
		power = 50;
		attackDmg = 9;
		useTime = 28;
		toolSpeed = 25;
	}
}
