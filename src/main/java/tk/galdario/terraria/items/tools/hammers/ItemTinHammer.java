/*
 * Tin hammer: sets power 38, damage 6, use time 31 and tool speed 21 on the hammer base.
 */
package tk.galdario.terraria.items.tools.hammers;

import tk.galdario.terraria.items.tools.ItemTerrariaHammer;

public class ItemTinHammer extends ItemTerrariaHammer
{
	public ItemTinHammer()
	{
		super("tin");
		power = 38;
		attackDmg = 6;
		useTime = 31;
		toolSpeed = 21;
	}
}
