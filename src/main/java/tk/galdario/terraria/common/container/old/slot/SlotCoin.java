package tk.galdario.terraria.common.container.old.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.items.ICoin;

/**
 * A coin slot: it takes coins only. The stack cap follows the backing inventory's limit, which
 * the container sets to 100.
 */
public class SlotCoin
		extends Slot
{
	public SlotCoin(IInventory inv, int id, int x, int y)
	{
		super(inv, id, x, y);
	}
	
	@Override
	public boolean func_75214_a(ItemStack item)
	{
		return item != null && item.func_77973_b() instanceof ICoin;
	}
}
