/*
 * Lets an item add extra reach for a player, given the stack, which inventory and slot hold it and
 * whether it is being used.
 */
package tk.galdario.terraria.api.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.common.data.player.EnumInventoryType;

public interface IReachModifierItem
{
    double getAdditionalReach(EntityPlayer player, ItemStack stack, EnumInventoryType type, int slotIndex, boolean usingItem);
}
