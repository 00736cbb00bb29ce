/*
 * Checks Economy.valueToCoins by turning its result into text, one count and registry path per
 * stack, in the order returned. TestHost.boot runs first in each test.
 */
package tk.galdario.terraria.items;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.api.npc.Economy;

public class CoinTest
{
	static String text(NonNullList<ItemStack> coins)
	{
		return Arrays.toString(coins.stream().map(s -> s.func_190916_E() + " " + s.func_77973_b().getRegistryName().func_110623_a()).toArray());
	}
	
	@Test
	public void aValueIsPaidInTheFewestCoins()
	{
		TestHost.boot();
		// 1,020,304 = 1 × 1,000,000 + 2 × 10,000 + 3 × 100 + 4. That gives 1 platinum, 2 gold, 3
		// silver and 4 copper, largest coin first.
		assertEquals("[1 platinum_coin, 2 gold_coin, 3 silver_coin, 4 copper_coin]", text(Economy.valueToCoins(1_020_304)));
	}
	
	@Test
	public void moreCoinsThanAStackHoldsAreSplit()
	{
		TestHost.boot();
		// 150,000,007 is 150 platinum and 7 copper. The 150 platinum come out as two stacks, 100
		// and 50, and no empty gold or silver entries appear.
		assertEquals("[100 platinum_coin, 50 platinum_coin, 7 copper_coin]", text(Economy.valueToCoins(150_000_007)));
	}
}
