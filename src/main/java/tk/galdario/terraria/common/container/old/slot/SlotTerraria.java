/*
 * Inventory slot that reports a per-slot stack limit of 32766 instead of the inventory's own.
 */
package tk.galdario.terraria.common.container.old.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

public class SlotTerraria
		extends Slot
{
	public SlotTerraria(IInventory inv, int id, int x, int y)
	{
		super(inv, id, x, y);
	}
	
	@Override
	public int func_75219_a()
	{
		return 32766;
	}
}
