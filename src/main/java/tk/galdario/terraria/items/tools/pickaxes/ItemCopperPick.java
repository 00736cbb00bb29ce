/*
 * Defines the copper pickaxe. The constructor passes 1 and "copper" to the pick base and sets its
 * stats, power is a constant 35, and a reach modifier is added.
 */
package tk.galdario.terraria.items.tools.pickaxes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.items.IReachModifierItem;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.items.tools.ItemTerrariaPick;

public class ItemCopperPick
		extends ItemTerrariaPick
		implements IReachModifierItem
{
	public ItemCopperPick()
	{
		super(1, "copper");
		useTime = 23;
		attackDmg = 4;
		toolSpeed = 15;
	}

	@Override
	public float getPower(EntityPlayer entity, ItemStack stack)
	{
		return 35;
	}

	/**
	 * Returns -1 while the stack is held (inHand true) and 0 elsewhere. The player, inventory type
	 * and slot are not used, so a copper pick in hand shortens reach by exactly one.
	 */
	@Override
	public double getAdditionalReach(EntityPlayer entityPlayer, ItemStack stack, EnumInventoryType inventoryType,
	                                 int slotID, boolean inHand)
	{
		return inHand ? -1 : 0;
	}
}
