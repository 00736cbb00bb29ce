/*
 * Runs tc_calcitempercentage on the server console and parses its printed count of mod items
 * against the fixed total of 5043. It checks the percentage and that the count stays below the
 * number of stacks the mod's items list.
 */
package tk.galdario.terraria.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.Test;

public class CalculateItemPercentageTest
{
	@Test
	public void printsHowManyOfTheGamesItemsTheModHasWithoutItsDevItems()
	{
		String out = Console.run("tc_calcitempercentage");
		Matcher m = Pattern.compile("There are currently (\\d+) items in the mod, from 5043 items from Terraria v1\\.4\\.0\\.5 \\(Approximately (\\S+)% of all items & blocks done\\)").matcher(out);
		assertTrue(out, m.find());
		long amount = Long.parseLong(m.group(1));
		assertTrue(amount > 0);
		// Group 1 is the count and group 2 the percentage with two decimals. For example, 504
		// items give 504 × 100 / 5043 ≈ 9.994, printed as "9.99".
		assertEquals(new DecimalFormat("#0.00").format(amount * 100F / 5043F), m.group(2));
		// The developers' items are in the registry and show in their tabs, yet are not counted.
		long withDevItems = ForgeRegistries.ITEMS.getValuesCollection().stream().filter(i -> i.getRegistryName().func_110624_b().equals("terraria")).mapToLong(item -> {
			// Each item in the terraria namespace adds as many stacks as it puts into a fresh
			// list, so one item can count several times.
			NonNullList<ItemStack> items = NonNullList.func_191196_a();
			item.func_150895_a(item.func_77640_w(), items);
			return items.size();
		}).sum();
		assertTrue(amount + " of " + withDevItems, amount < withDevItems);
	}
}
