/*
 * Copper hammer with power 35, damage 4, use time 33 and tool speed 23 that shortens the holder's
 * reach by 1 while held.
 */
package tk.galdario.terraria.items.tools.hammers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.items.IReachModifierItem;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.items.tools.ItemTerrariaHammer;

public class ItemCopperHammer extends ItemTerrariaHammer implements IReachModifierItem
{
	public ItemCopperHammer()
	{
		super("copper");
		power = 35;
		attackDmg = 4;
		useTime = 33;
		toolSpeed = 23;
	}
	
	@Override
	public double getAdditionalReach(EntityPlayer player, ItemStack stack, EnumInventoryType inventory, int slot, boolean inHand)
	{
		// Only the in-hand case gives -1; in any other slot the hammer leaves reach unchanged.
		return inHand ? -1 : 0;
	}
}
