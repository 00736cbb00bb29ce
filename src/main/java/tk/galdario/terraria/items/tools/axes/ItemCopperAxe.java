/*
 * Copper axe that fixes use time, damage and tool speed in its constructor, reports a power of 35,
 * and cuts the holder's reach by 1 while it is held.
 */
package tk.galdario.terraria.items.tools.axes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.items.IReachModifierItem;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.items.tools.ItemTerrariaAxe;

public class ItemCopperAxe extends ItemTerrariaAxe implements IReachModifierItem
{
	public ItemCopperAxe()
	{
		super(1, "copper");
		useTime = 30;
		attackDmg = 3.0F;
		toolSpeed = 21.0F;
	}
	
	@Override
	public float getPower(EntityPlayer player, ItemStack stack)
	{
		return 35;
	}
	
	@Override
	public double getAdditionalReach(EntityPlayer player, ItemStack stack, EnumInventoryType inventory, int slot, boolean inHand)
	{
		// Only the in-hand case gives -1; any other slot gives 0, so carrying the axe elsewhere
		// costs no reach.
		return inHand ? -1 : 0;
	}
}
