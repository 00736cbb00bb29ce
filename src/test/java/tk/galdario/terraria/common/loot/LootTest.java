/*
 * Rolls the silt loot table 100 times from a fixed seed, so each run gets the same rolls. Each
 * roll must give exactly one stack of 1 to 60 items, and across all rolls at least one stack of
 * coins and one of copper ore must appear.
 */
package tk.galdario.terraria.common.loot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.ItemsTC;

public class LootTest
{
	@Test
	public void theSiltTableGivesOneStackOfCoinsOresOrGemsARoll()
	{
		TestHost.boot();
		TerraLootTable silt = TerraLootManager.getTableById(TerraLootManager.SILT);
		Random rng = new Random(3);
		boolean coins = false, ore = false;
		for(int i = 0; i < 100; ++i)
		{
			NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
			// Each roll gets a fresh list and context; only the Random carries over between rolls.
			silt.drop(stacks, new TerraLootContext(), rng);
			assertEquals(1, stacks.size());
			assertTrue(stacks.get(0).func_190916_E() >= 1 && stacks.get(0).func_190916_E() <= 60);
			coins |= Arrays.asList(ItemsTC.COPPER_COIN, ItemsTC.SILVER_COIN, ItemsTC.GOLD_COIN, ItemsTC.PLATINUM_COIN).contains(stacks.get(0).func_77973_b());
			ore |= stacks.get(0).func_77973_b() == Item.func_150898_a(BlocksTC.COPPER_ORE);
		}
		assertTrue(coins && ore);
	}
}
