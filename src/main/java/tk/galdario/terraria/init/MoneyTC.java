package tk.galdario.terraria.init;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import tk.galdario.terraria.api.npc.Economy;
import tk.galdario.terraria.items.ammo.ItemCoin;

/**
 * Items and blocks bind their own sell values when they are registered; the coins, which carry a
 * value rather than a price, are bound here to what they are worth.
 */
public class MoneyTC
{
	public static void initEconomy(FMLPreInitializationEvent e)
	{
		for(int i = 0; i < ItemCoin.getCoinCount(); ++i)
		{
			ItemCoin coin = ItemCoin.getCoin(i);
			Economy.bindValue(coin, coin.value);
		}
	}
}
