/*
 * Defines the silver pickaxe. The constructor passes 4 and "silver" to the pick base and sets its
 * stats, and power is a constant 45.
 */
package tk.galdario.terraria.items.tools.pickaxes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.items.tools.ItemTerrariaPick;

public class ItemSilverPick
		extends ItemTerrariaPick
{
	public ItemSilverPick()
	{
		super(4, "silver");
		useTime = 19;
		attackDmg = 6;
		toolSpeed = 11;
	}

	/**
	 * Ignores player and stack.
	 */
	@Override
	public float getPower(EntityPlayer entity, ItemStack stack)
	{
		return 45;
	}
}
