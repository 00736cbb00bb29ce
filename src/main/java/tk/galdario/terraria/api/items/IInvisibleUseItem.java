/*
 * Decides from player data and the stack whether using the item is invisible.
 */
package tk.galdario.terraria.api.items;

import net.minecraft.item.ItemStack;

import tk.galdario.terraria.common.data.player.PlayerDataTC;

public interface IInvisibleUseItem
{
	boolean isInvisible(PlayerDataTC data, ItemStack stack);
}
