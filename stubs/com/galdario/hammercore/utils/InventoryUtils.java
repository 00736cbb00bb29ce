// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryUtils
{
	/**
	 * Same item, damage and tag; the counts must match too when countMatters is set. Two empty
	 * stacks are equal.
	 */
	public static boolean equals(ItemStack a, ItemStack b, boolean countMatters)
	{
		if(a.func_190926_b() || b.func_190926_b())
			return a.func_190926_b() && b.func_190926_b();
		return a.func_77969_a(b) && ItemStack.func_77970_a(a, b) && (!countMatters || a.func_190916_E() == b.func_190916_E());
	}
	
	/**
	 * Takes up to max items like the given stack out of the inventory, slot by slot, and returns how
	 * many were taken.
	 */
	public static int takeItemsMax(ItemStack like, int max, IInventory inv)
	{
		int taken = 0;
		for(int i = 0; i < inv.func_70302_i_() && taken < max; ++i)
		{
			ItemStack stack = inv.func_70301_a(i);
			if(stack.func_190926_b() || !equals(like, stack, false))
				continue;
			int take = Math.min(max - taken, stack.func_190916_E());
			stack.func_190918_g(take);
			if(stack.func_190926_b())
				inv.func_70299_a(i, ItemStack.field_190927_a);
			taken += take;
		}
		if(taken > 0)
			inv.func_70296_d();
		return taken;
	}
}
