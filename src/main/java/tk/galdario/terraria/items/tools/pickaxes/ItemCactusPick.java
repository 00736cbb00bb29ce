/*
 * Defines the cactus pickaxe. The constructor hands 1 and "cactus" to the shared pick base and
 * then sets the inherited use time, damage and speed.
 */
package tk.galdario.terraria.items.tools.pickaxes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.items.tools.ItemTerrariaPick;

public class ItemCactusPick
		extends ItemTerrariaPick
{
	public ItemCactusPick()
	{
		super(1, "cactus");
		useTime = 23;
		attackDmg = 5;
		toolSpeed = 15;
	}

	/**
	 * Returns 35 for every player and stack.
	 */
	@Override
	public float getPower(EntityPlayer entity, ItemStack stack)
	{
		return 35;
	}
}
