/*
 * Defines the tungsten pickaxe. The constructor passes 5 and "tungsten" to the pick base and sets
 * its stats, and power is always 50.
 */
package tk.galdario.terraria.items.tools.pickaxes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.items.tools.ItemTerrariaPick;

public class ItemTungstenPick
		extends ItemTerrariaPick
{
	public ItemTungstenPick()
	{
		super(5, "tungsten");
		useTime = 21;
		attackDmg = 6;
		toolSpeed = 19;
	}

	/**
	 * Ignores player and stack.
	 */
	@Override
	public float getPower(EntityPlayer entity, ItemStack stack)
	{
		return 50;
	}
}
