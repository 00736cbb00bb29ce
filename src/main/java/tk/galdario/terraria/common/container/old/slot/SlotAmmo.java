/*
 * Ammo slot that accepts only ammo items reporting they may be stored there, with an arrow outline
 * when empty.
 */
package tk.galdario.terraria.common.container.old.slot;

import javax.annotation.Nullable;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.items.IAmmo;

public class SlotAmmo
		extends Slot
{
	public SlotAmmo(IInventory inv, int id, int x, int y)
	{
		super(inv, id, x, y);
	}
	
	@Override
	public boolean func_75214_a(ItemStack item)
	{
		// Null stacks and non-ammo items are refused before the item is asked.
		return item != null && item.func_77973_b() instanceof IAmmo && ((IAmmo) item.func_77973_b()).canBePutIntoInventory(item);
	}
	
	@Nullable
	@SideOnly(Side.CLIENT)
	public String func_178171_c()
	{
		return "terraria:items/empty_ammo_slot_arrow";
	}
}
