package tk.galdario.terraria.api.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.animator.BaseItemAnimator;

/**
 * An item that moves in first person by its own animator. A null animator leaves the usual hand
 * rendering.
 */
public interface IAnimatableItem
{
	BaseItemAnimator getItemAnimator(EntityPlayer player, ItemStack stack);
	
	/**
	 * The swing progress the animator gets, from 0 to 1; by default the player's own.
	 */
	default float overrideSwingProgress(EntityPlayer player, float value)
	{
		return value;
	}
}
