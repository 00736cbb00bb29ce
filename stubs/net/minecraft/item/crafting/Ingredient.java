// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.item.crafting;

import java.util.Arrays;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.item.ItemStack;

/**
 * Matches the stacks it was made from by item and damage; a damage of 32767 matches any.
 */
public class Ingredient implements Predicate<ItemStack>
{
	private final ItemStack[] matchingStacks;
	
	protected Ingredient(ItemStack... stacks)
	{
		this.matchingStacks = Arrays.stream(stacks).filter(s -> !s.func_190926_b()).toArray(ItemStack[]::new);
	}
	
	public static Ingredient func_193369_a(ItemStack... stacks)
	{
		return new Ingredient(stacks);
	}
	
	public ItemStack[] func_193365_a()
	{
		return matchingStacks;
	}
	
	@Override
	public boolean apply(@Nullable ItemStack stack)
	{
		if(stack == null)
			return false;
		for(ItemStack match : matchingStacks)
			if(match.func_77973_b() == stack.func_77973_b() && (match.func_77952_i() == 32767 || match.func_77952_i() == stack.func_77952_i()))
				return true;
		return false;
	}
}
