/*
 * Checks buffs on mobs. Each test gets a fresh arena and a player, then spawns a mob through
 * MobKit. It applies a buff credited to that player and advances server ticks, then reads the
 * mob's health, its buff state or its drops. tearDown clears the arena and lets one tick pass
 * before the next test.
 */
package tk.galdario.terraria.buff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.api.entity.IBuffData;
import tk.galdario.terraria.entity.MobKit;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.items.ammo.ItemCoin;

/**
 * Buffs on mobs: they tick with the mob, hurt it over time and run out.
 */
public class MobBuffTest
{
	/**
	 * Arena centre used by every test in this class.
	 */
	static final BlockPos AT = new BlockPos(2400, 150, 2100);
	
	EntityPlayerMP player;
	
	@Before
	public void setUp()
	{
		// An arena of size 6 around AT, with the player four blocks east of it.
		MobKit.arena(AT, 6);
		player = MobKit.playerAt(AT.func_177982_a(4, 0, 0));
	}
	
	@After
	public void tearDown()
	{
		TestHost.run(() -> {
			MobKit.clear(AT);
		});
		TestHost.tick(1);
	}
	
	@Test
	public void poisonHurtsADemonEyeEachSecondUntilItRunsOut()
	{
		EntityLivingBase eye = MobKit.spawn("demon_eye", AT.func_177982_a(0, 1, 0));
		TestHost.run(() -> IBuffData.get(eye).applyBuffBy(BuffsTC.POISONED, 50, 0, player));
		// The 50-tick buff covers two or three whole seconds of the eye's age, so 4 or 6 of its 60
		// health is lost.
		TestHost.tick(52);
		// 2 a second, on the ticks that are whole seconds of the eye's age
		float lost = 60F - MobKit.health(eye);
		assertTrue("lost " + lost, lost == 4F || lost == 6F);
		assertFalse(TestHost.onServer(() -> IBuffData.get(eye).isBuffActive(BuffsTC.POISONED)));
		// Forty more ticks with no further loss show that the poison has stopped.
		TestHost.tick(40);
		assertEquals(60F - lost, MobKit.health(eye), 0F);
	}
	
	@Test
	public void aSlimeCannotBePoisoned()
	{
		EntityLivingBase slime = MobKit.spawn("green_slime", AT);
		// applyBuffBy returns false for the slime, and its health is still 14 after 41 ticks.
		assertFalse(TestHost.onServer(() -> IBuffData.get(slime).applyBuffBy(BuffsTC.POISONED, 50, 0, player)));
		TestHost.tick(41);
		assertEquals(14F, MobKit.health(slime), 0F);
	}
	
	@Test
	public void aMobThatBurnsToDeathPaysCoinsToWhoeverSetItOnFire()
	{
		EntityLivingBase eye = MobKit.spawn("demon_eye", AT.func_177982_a(0, 1, 0));
		TestHost.run(() -> {
			// At 1 health, the first burn damage is fatal within the 25 ticks waited below.
			eye.func_70606_j(1F);
			IBuffData.get(eye).applyBuffBy(BuffsTC.BURNING, 50, 0, player);
		});
		TestHost.tick(25);
		assertFalse(TestHost.onServer(() -> eye.func_70089_S()));
		// Coins among the item entities within 10 of AT show that the kill was paid out.
		assertTrue(TestHost.onServer(() -> MobKit.world().func_72872_a(EntityItem.class, MobKit.box(AT, 10)).stream().anyMatch(i -> i.func_92059_d().func_77973_b() instanceof ItemCoin)));
	}
}
