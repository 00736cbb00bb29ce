/*
 * Reads a JSON loot table into pools of weighted entries and rolls it into item stacks. read
 * builds every Pool and Entry once, filling in defaults for missing keys. drop rolls each pool,
 * asks pick for one entry per roll, and lets that entry make its stack. All chance comes from the
 * Random given to drop.
 */
package tk.galdario.terraria.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.TerrariaCraft;

/**
 * A loot table: pools that each roll between their "min_rolls" and "max_rolls" times and pick one
 * of their entries by "weight" per roll. An entry gives "min" to "max" of its "item" (with "meta"),
 * or nothing when it names no item; "hardmode" true or false limits it to such worlds.
 */
public class TerraLootTable
{
	public final ResourceLocation id;
	private final List<Pool> pools = new ArrayList<>();
	
	public TerraLootTable(ResourceLocation id)
	{
		this.id = id;
	}
	
	public static TerraLootTable read(ResourceLocation id, Reader reader)
	{
		TerraLootTable table = new TerraLootTable(id);
		JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
		for(JsonElement p : json.getAsJsonArray("pools"))
		{
			JsonObject po = p.getAsJsonObject();
			// max_rolls falls back to min_rolls, so a pool with only "min_rolls": 2 rolls exactly
			// twice, and one with neither key rolls once.
			Pool pool = new Pool(getInt(po, "min_rolls", 1), getInt(po, "max_rolls", getInt(po, "min_rolls", 1)));
			JsonArray entries = po.getAsJsonArray("entries");
			for(JsonElement e : entries)
			{
				JsonObject eo = e.getAsJsonObject();
				// An entry without "item" is a weighted empty slot: it can win a roll but yields
				// nothing. A missing "hardmode" stays null, which matches any world.
				Entry entry = new Entry(eo.has("item") ? new ResourceLocation(eo.get("item").getAsString()) : null, getInt(eo, "meta", 0), getInt(eo, "min", 1), getInt(eo, "max", getInt(eo, "min", 1)), getInt(eo, "weight", 1), eo.has("hardmode") ? eo.get("hardmode").getAsBoolean() : null);
				pool.entries.add(entry);
			}
			table.pools.add(pool);
		}
		return table;
	}
	
	private static int getInt(JsonObject json, String key, int def)
	{
		return json.has(key) ? json.get(key).getAsInt() : def;
	}
	
	/**
	 * Adds the stacks of one roll of the table to the list.
	 */
	public void drop(NonNullList<ItemStack> stacks, TerraLootContext context, Random rng)
	{
		for(Pool pool : pools)
		{
			// Rolls range from minRolls to maxRolls inclusive: min 1 and max 3 give nextInt(3) in
			// 0..2, so 1 to 3 rolls. When max is not above min, it rolls exactly min times.
			int rolls = pool.minRolls + (pool.maxRolls > pool.minRolls ? rng.nextInt(pool.maxRolls - pool.minRolls + 1) : 0);
			for(int i = 0; i < rolls; ++i)
			{
				Entry entry = pool.pick(context, rng);
				if(entry != null)
				{
					ItemStack stack = entry.generate(rng);
					if(!stack.func_190926_b())
						stacks.add(stack);
				}
			}
		}
	}
	
	private static class Pool
	{
		final int minRolls, maxRolls;
		final List<Entry> entries = new ArrayList<>();
		
		Pool(int minRolls, int maxRolls)
		{
			this.minRolls = minRolls;
			this.maxRolls = maxRolls;
		}
		
		Entry pick(TerraLootContext context, Random rng)
		{
			List<Entry> valid = new ArrayList<>();
			int total = 0;
			// Only entries with a positive weight count, and only if their hardmode flag is null
			// or matches the world. A null context counts as not hardmode.
			for(Entry e : entries)
				if(e.weight > 0 && (e.hardmode == null || e.hardmode == (context != null && context.isHardmode())))
				{
					valid.add(e);
					total += e.weight;
				}
			if(total <= 0)
				return null;
			// Subtracts weights in order until pick goes negative. Weights 3 and 1 give a total of
			// 4: picks 0 to 2 land on the first entry, and 3 lands on the second.
			int pick = rng.nextInt(total);
			for(Entry e : valid)
				if((pick -= e.weight) < 0)
					return e;
			return null;
		}
	}
	
	private static class Entry
	{
		final ResourceLocation item;
		final int meta, min, max, weight;
		final Boolean hardmode;
		
		Entry(ResourceLocation item, int meta, int min, int max, int weight, Boolean hardmode)
		{
			this.item = item;
			this.meta = meta;
			this.min = min;
			this.max = max;
			this.weight = weight;
			this.hardmode = hardmode;
		}
		
		ItemStack generate(Random rng)
		{
			if(item == null)
				return ItemStack.field_190927_a;
			Item it = Item.func_111206_d(item.toString());
			if(it == null)
			{
				TerrariaCraft.LOG.warn("Unknown item {} in a loot table", item);
				return ItemStack.field_190927_a;
			}
			// Uses the same inclusive range as the rolls. A count of zero or less gives an empty
			// stack, which drop skips.
			int count = min + (max > min ? rng.nextInt(max - min + 1) : 0);
			return count > 0 ? new ItemStack(it, count, meta) : ItemStack.field_190927_a;
		}
	}
}
