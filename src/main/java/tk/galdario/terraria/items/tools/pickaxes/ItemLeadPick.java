/*
 * Defines the lead pickaxe. The constructor passes 3 and "lead" to the pick base and sets its
 * stats, and power is a constant 43.
 */
package tk.galdario.terraria.items.tools.pickaxes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.items.tools.ItemTerrariaPick;

public class ItemLeadPick
		extends ItemTerrariaPick
{
	public ItemLeadPick()
	{
		super(3, "lead");
		useTime = 19;
		attackDmg = 6;
		toolSpeed = 12;
	}

	/**
	 * Ignores player and stack.
	 */
	@Override
	public float getPower(EntityPlayer entity, ItemStack stack)
	{
		return 43;
	}
}
