// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.oredict;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;

/**
 * An ingredient that matches the stacks registered under an ore dictionary name, looked up
 * whenever it is asked, so stacks registered later count too.
 */
public class OreIngredient extends Ingredient
{
	private final String ore;

	public OreIngredient(String ore)
	{
		super();
		this.ore = ore;
	}

	/**
	 * The stacks registered under the name; an entry with WILDCARD_VALUE gives the item's sub
	 * items (or the item with damage 0 if it lists none).
	 */
	@Override
	public ItemStack[] func_193365_a()
	{
		NonNullList<ItemStack> list = NonNullList.func_191196_a();
		for(ItemStack stack : OreDictionary.getOres(ore))
		{
			if(stack.func_77952_i() == OreDictionary.WILDCARD_VALUE)
			{
				Item item = stack.func_77973_b();
				NonNullList<ItemStack> subs = NonNullList.func_191196_a();
				CreativeTabs tab = item.func_77640_w();
				if(tab != null)
					item.func_150895_a(tab, subs);
				if(subs.isEmpty())
					subs.add(new ItemStack(item));
				list.addAll(subs);
			} else
				list.add(stack);
		}
		return list.toArray(new ItemStack[list.size()]);
	}

	@Override
	public boolean apply(@Nullable ItemStack input)
	{
		if(input == null)
			return false;
		List<ItemStack> ores = OreDictionary.getOres(ore);
		for(ItemStack target : ores)
			if(OreDictionary.itemMatches(target, input))
				return true;
		return false;
	}
}
