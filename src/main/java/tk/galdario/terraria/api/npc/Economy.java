package tk.galdario.terraria.api.npc;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import tk.galdario.terraria.items.ammo.ItemCoin;

/**
 * Item values and money. Values are counted in the smallest coin.
 */
public class Economy
{
	private static final Map<Item, Integer> VALUES = new HashMap<>();
	
	/**
	 * A later value for the same item replaces the earlier.
	 */
	public static void bindValue(Item item, int value)
	{
		VALUES.put(item, value);
	}
	
	/**
	 * Pays value out in as few coins as possible, the largest coins first. For example, with coins
	 * worth 1, 100 and 10000, the value 10203 gives one of the largest, two of the middle and three
	 * of the smallest. A stack never holds more than the coin's stack limit. Nothing is given for a
	 * value of 0 or less.
	 */
	public static NonNullList<ItemStack> valueToCoins(int value)
	{
		NonNullList<ItemStack> coins = NonNullList.func_191196_a();
		for(int i = ItemCoin.getCoinCount() - 1; i >= 0 && value > 0; --i)
		{
			ItemCoin coin = ItemCoin.getCoin(i);
			if(coin.value <= 0)
				continue;
			int count = value / coin.value;
			value -= count * coin.value;
			int max = Math.max(1, new ItemStack(coin).func_77976_d());
			while(count > 0)
			{
				int n = Math.min(count, max);
				coins.add(new ItemStack(coin, n));
				count -= n;
			}
		}
		return coins;
	}
}
