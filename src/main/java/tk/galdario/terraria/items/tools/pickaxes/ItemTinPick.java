/*
 * Defines the tin pickaxe. The constructor passes 3 and "tin" to the pick base and sets its stats,
 * and power is a constant 35.
 */
package tk.galdario.terraria.items.tools.pickaxes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.items.tools.ItemTerrariaPick;

public class ItemTinPick
		extends ItemTerrariaPick
{
	public ItemTinPick()
	{
		super(3, "tin");
		useTime = 21;
		attackDmg = 5;
		toolSpeed = 14;
	}

	/**
	 * Ignores player and stack.
	 */
	@Override
	public float getPower(EntityPlayer entity, ItemStack stack)
	{
		return 35;
	}
}
