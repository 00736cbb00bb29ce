/*
 * Gold hammer: sets power 55, damage 9, use time 28 and tool speed 23 on the hammer base.
 */
package tk.galdario.terraria.items.tools.hammers;

import tk.galdario.terraria.items.tools.ItemTerrariaHammer;

public class ItemGoldHammer extends ItemTerrariaHammer
{
	public ItemGoldHammer()
	{
		super("gold");
		power = 55;
		attackDmg = 9;
		useTime = 28;
		toolSpeed = 23;
	}
}
