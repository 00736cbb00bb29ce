/*
 * Item form of a rope block. Its constructor takes the sell value from the BlockBaseRope it wraps
 * and sets a stack size of 999 and white rarity. It adds reach only while it is held.
 */
package tk.galdario.terraria.block.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.IReachModifierItem;
import tk.galdario.terraria.block.simple.ropes.BlockBaseRope;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.items.base.ItemBlockBaseTC;

public class ItemBaseRope extends ItemBlockBaseTC implements IReachModifierItem
{
	public ItemBaseRope(BlockBaseRope block)
	{
		super(block);
		this.stackSize = 999;
		// Each rope block sets its item's price, since the sell value is copied from the block
		// passed in.
		this.sellValue = block.sellValue;
		this.rarity = IRareItem.ItemRarity.WHITE;
	}
	
	@Override
	public double getAdditionalReach(EntityPlayer player, ItemStack stack, EnumInventoryType inventory, int slot, boolean inHand)
	{
		// Inventory type and slot are ignored: the result is 3 when inHand is true and 0
		// otherwise.
		return inHand ? 3D : 0D;
	}
}
