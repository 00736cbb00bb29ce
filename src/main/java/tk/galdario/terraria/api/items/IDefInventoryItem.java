/*
 * Lets an item return inventory types in preferred pickup order for a stack and player data; the
 * default lists the ammo inventory before the main inventory.
 */
package tk.galdario.terraria.api.items;

import net.minecraft.item.ItemStack;

import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

public interface IDefInventoryItem
{
	default EnumInventoryType[] getPreferredPickupInventoryOrder(ItemStack stack, PlayerDataTC data)
	{
		return new EnumInventoryType[] { EnumInventoryType.AMMO_INVENTORY, EnumInventoryType.MAIN_INVENTORY };
	}
}
