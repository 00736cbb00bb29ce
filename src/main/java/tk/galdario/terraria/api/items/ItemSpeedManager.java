/*
 * Maps an item's use time to a translation key for its speed tooltip. Use time ranges are linked
 * to resource locations, and each lookup result is cached per use time.
 */
package tk.galdario.terraria.api.items;

import it.unimi.dsi.fastutil.ints.Int2ObjectArrayMap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.api.world.IntRangePredicate;

public class ItemSpeedManager
{
	/**
	 * Iteration order in a HashMap is not fixed, so if two ranges overlap, which one matches is
	 * not fixed either.
	 */
	public static final Map<IntRangePredicate, ResourceLocation> speeds = new HashMap<>();
	
	static
	{
		assign(IntRangePredicate.withMax(8), new ResourceLocation("terraria", "insanely_fast"));
		assign(IntRangePredicate.range(9, 20), new ResourceLocation("terraria", "very_fast"));
		assign(IntRangePredicate.range(21, 25), new ResourceLocation("terraria", "fast"));
		assign(IntRangePredicate.range(26, 30), new ResourceLocation("terraria", "average"));
		assign(IntRangePredicate.range(31, 35), new ResourceLocation("terraria", "slow"));
		assign(IntRangePredicate.range(36, 45), new ResourceLocation("terraria", "very_slow"));
		assign(IntRangePredicate.range(46, 55), new ResourceLocation("terraria", "extremely_slow"));
		assign(IntRangePredicate.withMin(56), new ResourceLocation("terraria", "snail"));
	}
	
	public static void assign(IntRangePredicate useTime, ResourceLocation i18n)
	{
		speeds.put(useTime, i18n);
	}
	
	/**
	 * A result is cached on the first lookup, so ranges assigned later do not change use times
	 * that were already looked up.
	 */
	static final Int2ObjectArrayMap<String> cachedI18n = new Int2ObjectArrayMap<>();
	
	public static String getSpeedTranslationKey(int useTime)
	{
		if(cachedI18n.containsKey(useTime))
			return cachedI18n.get(useTime);
		// A use time of 28 falls in range(26, 30) and gives "speed.terraria:average"; a use time
		// with no matching range gives "speed.terraria:mysterious".
		String key = speeds.keySet().stream().filter(range -> range.test(useTime)).findAny().map(speeds::get).map(r -> "speed." + r.func_110624_b() + ":" + r.func_110623_a()).orElse("speed.terraria:mysterious");
		cachedI18n.put(useTime, key);
		return key;
	}
}
