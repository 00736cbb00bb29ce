/*
 * Checks that the mod's player data survives a leave and rejoin, and that the server's save of
 * online players writes it to file. The first test changes inventory, coins, health, buffs, an
 * achievement and the selected slot, ticks once, leaves and rejoins, then compares a new
 * PlayerDataTC object against those changes. The second test reads the file back through
 * DataLoaderTC instead of rejoining.
 */
package tk.galdario.terraria.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.DataLoaderTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.AchievementsTC;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.init.ToolsTC;

public class PlayerDataSaveTest
{
	@Test
	public void theDataComesBackWhenThePlayerJoinsAgain()
	{
		EntityPlayerMP player = Players.at(-500, 150, 1500);
		PlayerDataTC before = Players.data(player);
		TestHost.run(() -> {
			before.playerInventory.func_70299_a(17, ItemsTC.WOODEN_ARROW.stack(7));
			// Given through giveOrDrop, the silver coins are expected in coin slot 0 afterwards.
			before.giveOrDrop(ItemsTC.SILVER_COIN.stack(3));
			before.health().additionalHealthAddedByCrystals = 40;
			before.activeBuffs().applyBuff(BuffsTC.IRONSKIN, 600, 0);
			before.achievements().completeAchievement(AchievementsTC.TIMBER);
			before.selectedSlot = 3;
		});
		TestHost.tick(1);
		Players.leave(player);
		EntityPlayerMP back = Players.rejoin(player);
		TestHost.tick(1);
		PlayerDataTC after = Players.data(back);
		// A different object shows the values came back from storage and not from a kept instance.
		assertNotSame(before, after);
		TestHost.run(() -> {
			assertEquals(7, after.playerInventory.func_70301_a(17).func_190916_E());
			assertEquals(ItemsTC.SILVER_COIN, after.coinInventory.func_70301_a(0).func_77973_b());
			assertEquals(3, after.coinInventory.func_70301_a(0).func_190916_E());
			// Base 100 plus the 40 from crystals gives 140, in the data and on the player.
			assertEquals(140F, after.health().maxHP, 0F);
			assertEquals(140F, back.func_110138_aP(), 0F);
			// Ticks pass between applying and reading, so anything above 590 of the 600 counts as
			// kept.
			assertTrue(after.activeBuffs().getTimeLeftFor(BuffsTC.IRONSKIN) > 590);
			assertTrue(after.achievements().isCompleted(AchievementsTC.TIMBER));
			assertEquals(3, after.selectedSlot);
			// The starter tools are not given a second time.
			int swords = 0;
			for(ItemStack stack : after.playerInventory)
				if(stack.func_77973_b() == ToolsTC.COPPER_SHORTSWORD)
					++swords;
			assertEquals(1, swords);
		});
		Players.leave(back);
	}
	
	@Test
	public void theServersSaveOfPlayersWritesTheDataOfThoseOnline()
	{
		EntityPlayerMP player = Players.at(-500, 150, 1520);
		TestHost.run(() -> {
			PlayerDataTC.get(player).health().additionalHealthAddedByFruits = 15;
			// The change and the save run in the same server call, so the save sees the 15.
			TestHost.world().func_73046_m().func_184103_al().func_72389_g();
		});
		assertEquals(15, DataLoaderTC.loadPlayerDataFromFile(player.func_189512_bd()).health().additionalHealthAddedByFruits);
		Players.leave(player);
	}
}
