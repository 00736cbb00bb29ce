/*
 * Puts one player at -440 150 1500 and tests buffs through server ticks. Regeneration and poison
 * change health, and ironskin changes defence. The quick-buff key drinks potions, and client
 * packets and a heart lantern change which buffs are active. Saved buff data with an unknown entry
 * is read back. Before each test all buffs and artifacts are removed and health is set to 50.
 */
package tk.galdario.terraria.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.net.player.PacketRemoveBuff;

public class BuffTest
{
	static EntityPlayerMP player;
	static PlayerDataTC data;
	
	@BeforeClass
	public static void join()
	{
		player = Players.at(-440, 150, 1500);
		data = Players.data(player);
	}
	
	@AfterClass
	public static void leave()
	{
		Players.leave(player);
	}
	
	/**
	 * No buffs, no artifacts, 50 health and just hurt, so passive regeneration waits.
	 */
	@Before
	public void reset()
	{
		TestHost.tick(1);
		TestHost.run(() -> {
			// The active buffs are copied into a new list first, so removeBuff does not change the
			// collection being iterated.
			new ArrayList<>(data.activeBuffs().activeBuffs()).forEach(data.activeBuffs()::removeBuff);
			data.artifactInventory.func_174888_l();
		});
		// The removals take place on the next tick, the defence counts them on the one after.
		TestHost.tick(2);
		TestHost.run(() -> {
			player.func_70606_j(50);
			player.field_70737_aN = 10;
		});
	}
	
	static float health()
	{
		return TestHost.onServer(player::func_110143_aJ);
	}
	
	@Test
	public void regenerationHealsEachTickUntilItRunsOut()
	{
		// Ten ticks of regeneration must add exactly 4, taking health from 50 to 54. The five
		// ticks after it ends must add nothing.
		TestHost.run(() -> data.activeBuffs().applyBuff(BuffsTC.REGENERATION, 10, 0));
		TestHost.tick(10);
		assertEquals(54F, health(), 0.001F);
		assertFalse(TestHost.onServer(() -> data.activeBuffs().isBuffActive(BuffsTC.REGENERATION)));
		TestHost.tick(5);
		assertEquals(54F, health(), 0.001F);
	}
	
	@Test
	public void theQuickBuffKeyDrinksOneOfEachBuffPotion()
	{
		// The potions go into slots 30 and 31. One press must take one from each stack, 3 to 2 and
		// 2 to 1, and start both buffs; the slots are emptied afterwards.
		ItemStack ironskin = ItemsTC.IRONSKIN_POTION.stack(3), swiftness = ItemsTC.SWIFTNESS_POTION.stack(2);
		TestHost.run(() -> {
			data.playerInventory.func_70299_a(30, ironskin);
			data.playerInventory.func_70299_a(31, swiftness);
		});
		Players.press(player, "act.buffs");
		// The same stack objects are checked, so the counts show they were used up in place.
		assertEquals(2, ironskin.func_190916_E());
		assertEquals(1, swiftness.func_190916_E());
		assertTrue(TestHost.onServer(() -> data.activeBuffs().isBuffActive(BuffsTC.IRONSKIN) && data.activeBuffs().isBuffActive(BuffsTC.SWIFTNESS)));
		TestHost.run(() -> {
			data.playerInventory.func_70299_a(30, ItemStack.field_190927_a);
			data.playerInventory.func_70299_a(31, ItemStack.field_190927_a);
		});
	}
	
	@Test
	public void aShorterApplyKeepsTheLongerTime()
	{
		TestHost.run(() -> {
			data.activeBuffs().applyBuff(BuffsTC.SWIFTNESS, 100, 0);
			data.activeBuffs().applyBuff(BuffsTC.SWIFTNESS, 40, 0);
		});
		// Applying 40 ticks after 100 leaves 100, neither 40 nor 140.
		assertEquals(100, (int) TestHost.onServer(() -> data.activeBuffs().getTimeLeftFor(BuffsTC.SWIFTNESS)));
	}
	
	@Test
	public void ironskinAddsEightDefenceWhileItLasts()
	{
		int before = TestHost.onServer(() -> data.health().defense);
		TestHost.run(() -> data.activeBuffs().applyBuff(BuffsTC.IRONSKIN, 3, 0));
		TestHost.tick(1);
		// Defence rises by 8 a tick after the 3-tick buff is applied. Three more ticks must bring
		// it back to its earlier value.
		assertEquals(before + 8, (int) TestHost.onServer(() -> data.health().defense));
		TestHost.tick(3);
		assertEquals(before, (int) TestHost.onServer(() -> data.health().defense));
	}
	
	@Test
	public void poisonHurtsTwoASecondAndStopsRegeneration()
	{
		TestHost.run(() -> {
			// 40 ticks of poison must cost 4 health, 50 to 46, which is two a second at 20 ticks a
			// second.
			player.field_70737_aN = 0;
			data.activeBuffs().applyBuff(BuffsTC.POISONED, 40, 0);
		});
		TestHost.tick(40);
		assertEquals(46F, health(), 0.001F);
		TestHost.run(() -> data.activeBuffs().applyBuff(BuffsTC.POISONED, 200, 0));
		TestHost.tick(1);
		// A new 200-tick poison must switch passive health regeneration off within one tick.
		assertFalse(TestHost.onServer(() -> data.health().isPassiveHealthRegenActive));
	}
	
	@Test
	public void aWornBezoarEndsPoisonWithoutHurt()
	{
		TestHost.run(() -> {
			// With the bezoar in artifact slot 0, 40 ticks under a 100-tick poison must leave
			// health at 50 and the poison gone.
			data.artifactInventory.func_70299_a(0, new ItemStack(ItemsTC.BEZOAR));
			data.activeBuffs().applyBuff(BuffsTC.POISONED, 100, 0);
		});
		TestHost.tick(40);
		assertEquals(50F, health(), 0.001F);
		assertFalse(TestHost.onServer(() -> data.activeBuffs().isBuffActive(BuffsTC.POISONED)));
	}
	
	@Test
	public void theClientsRemovalEndsABuffOnTheNextTick()
	{
		// The buff is ticked in once before the removal packets arrive.
		TestHost.run(() -> data.activeBuffs().applyBuff(BuffsTC.IRONSKIN, 600, 0));
		TestHost.tick(1);
		// A quick double click sends it twice within one tick.
		TestHost.fromClient(player, new PacketRemoveBuff(BuffsTC.IRONSKIN));
		TestHost.fromClient(player, new PacketRemoveBuff(BuffsTC.IRONSKIN));
		TestHost.tick(1);
		assertFalse(TestHost.onServer(() -> data.activeBuffs().isBuffActive(BuffsTC.IRONSKIN)));
	}
	
	@Test
	public void aSpectatorsRemovalIsIgnored()
	{
		TestHost.run(() -> {
			data.activeBuffs().applyBuff(BuffsTC.IRONSKIN, 600, 0);
			// The removal packet arrives while the player is a spectator. It must stay ignored
			// even though survival is restored before the next tick.
			player.func_71033_a(GameType.SPECTATOR);
		});
		TestHost.fromClient(player, new PacketRemoveBuff(BuffsTC.IRONSKIN));
		TestHost.run(() -> player.func_71033_a(GameType.SURVIVAL));
		TestHost.tick(1);
		assertTrue(TestHost.onServer(() -> data.activeBuffs().isBuffActive(BuffsTC.IRONSKIN)));
	}
	
	@Test
	public void aLitHeartLanternNearbyKeepsTheHeartLampBuff()
	{
		// The lantern sits three blocks above and three along z from the player's spot. Ten ticks
		// must bring the buff, and the lantern is removed afterwards.
		BlockPos lantern = new BlockPos(-440, 153, 1503);
		TestHost.run(() -> TestHost.world().func_175656_a(lantern, BlocksTC.HEART_LANTERN.func_176223_P()));
		TestHost.tick(10);
		assertTrue(TestHost.onServer(() -> data.activeBuffs().isBuffActive(BuffsTC.HEART_LAMP)));
		TestHost.run(() -> TestHost.world().func_175698_g(lantern));
	}
	
	@Test
	public void aBuffThePlayerIsImmuneToLeavesRegenerationOn()
	{
		TestHost.run(() -> {
			// With the obsidian skull in slot 0, an applied BURNING buff must leave passive
			// regeneration active.
			data.artifactInventory.func_70299_a(0, new ItemStack(ItemsTC.OBSIDIAN_SKULL));
			data.activeBuffs().applyBuff(BuffsTC.BURNING, 200, 0);
		});
		TestHost.tick(1);
		assertTrue(TestHost.onServer(() -> data.health().isPassiveHealthRegenActive));
	}
	
	@Test
	public void aSavedBuffThatNoBuffNamesIsDroppedOnReading() throws Exception
	{
		// Of the two saved entries, only the one named by IRONSKIN's UID belongs to a buff.
		// Writing back after a tick must list exactly one entry.
		NBTTagCompound saved = JsonToNBT.func_180713_a("{Buffs:[{Name:\"gone\",TicksLeft:100},{Name:\"" + BuffsTC.IRONSKIN.getUID() + "\",TicksLeft:100}]}");
		TestHost.run(() -> data.activeBuffs().readFromNBT(saved));
		TestHost.tick(1);
		NBTTagCompound written = new NBTTagCompound();
		TestHost.run(() -> data.activeBuffs().writeToNBT(written));
		assertEquals(1, written.func_150295_c("Buffs", 10).func_74745_c());
	}
}
