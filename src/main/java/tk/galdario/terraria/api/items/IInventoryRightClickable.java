/*
 * Hook for right clicks on an item in the player's inventory GUI, given the slot index and stack;
 * the default answers PROCEED_DEFAULT, and the enum also offers PREVENT_CURRENT and PREVENT_ALL.
 */
package tk.galdario.terraria.api.items;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.common.data.player.PlayerDataTC;

public interface IInventoryRightClickable
{
	default EnumActionResponse onItemGuiRightClicked(EntityPlayerMP player, PlayerDataTC data, int index, ItemStack stack)
	{
		return EnumActionResponse.PROCEED_DEFAULT;
	}
	
	public static enum EnumActionResponse
	{
		PROCEED_DEFAULT,
		PREVENT_CURRENT,
		PREVENT_ALL;
	}
}
