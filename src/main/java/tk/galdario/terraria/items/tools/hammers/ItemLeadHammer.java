/*
 * Lead hammer: sets power 43, damage 8, use time 29 and tool speed 19 on the hammer base.
 */
package tk.galdario.terraria.items.tools.hammers;

import tk.galdario.terraria.items.tools.ItemTerrariaHammer;

public class ItemLeadHammer extends ItemTerrariaHammer
{
	public ItemLeadHammer()
	{
		super("lead");
		power = 43;
		attackDmg = 8;
		useTime = 29;
		toolSpeed = 19;
	}
}
