// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

public class ItemStackUtil
{
	/**
	 * One of the stacks, a different one each second in turn; empty for no stacks.
	 */
	public static ItemStack cycleItemStack(List<ItemStack> stacks)
	{
		if(stacks.isEmpty())
			return ItemStack.field_190927_a;
		return stacks.get((int) ((System.currentTimeMillis() / 1000L) % stacks.size()));
	}
	
	public static ItemStack cycleItemStack(Ingredient ingredient)
	{
		return cycleItemStack(Arrays.asList(ingredient.func_193365_a()));
	}
}
