// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Names shared by items: each name holds the stacks registered under it.
 */
public class OreDictionary
{
	/**
	 * A damage value that matches every damage of the item.
	 */
	public static final int WILDCARD_VALUE = Short.MAX_VALUE;

	private static final Map<String, List<ItemStack>> ORES = new HashMap<>();

	public static void registerOre(String name, Item ore)
	{
		ItemStack stack = new ItemStack(ore);
		stack.func_77964_b(WILDCARD_VALUE);
		registerOre(name, stack);
	}

	public static synchronized void registerOre(String name, ItemStack ore)
	{
		if(name == null || name.isEmpty() || ore.func_190926_b())
			throw new IllegalArgumentException("Invalid registration attempt for an Ore Dictionary item with name " + name);
		ORES.computeIfAbsent(name, k -> new ArrayList<>()).add(ore.func_77946_l());
	}

	/**
	 * The stacks registered under the name, in order of registration; empty if none.
	 */
	public static synchronized List<ItemStack> getOres(String name)
	{
		List<ItemStack> ores = ORES.get(name);
		return ores != null ? Collections.unmodifiableList(new ArrayList<>(ores)) : Collections.emptyList();
	}

	/**
	 * Whether the input is the target's item with the target's damage, or any damage when the
	 * target's is WILDCARD_VALUE.
	 */
	public static boolean itemMatches(ItemStack target, ItemStack input)
	{
		if(input.func_190926_b() || target.func_190926_b())
			return false;
		return target.func_77973_b() == input.func_77973_b() && (target.func_77952_i() == WILDCARD_VALUE || target.func_77952_i() == input.func_77952_i());
	}
}
