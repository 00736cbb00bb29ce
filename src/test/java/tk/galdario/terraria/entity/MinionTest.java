/*
 * Tests the slime staff's minion. setUp puts the shared player in a stone arena facing +x and
 * looking down, with full mana and the staff in hand, so each attack summons a baby slime. minions
 * finds the baby slimes within 14 blocks of AT on the server. Tests then move the player, remove
 * the buff or summon again, and tick the server to see the slime follow, fight, give way or
 * despawn.
 */
package tk.galdario.terraria.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.minions.MinionBabySlime;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.ItemsTC;

/**
 * The slime staff's baby slime: summoned by the player, it follows its owner and fights for it.
 */
public class MinionTest
{
	static final BlockPos AT = new BlockPos(2300, 150, 2300);
	
	EntityPlayerMP player;
	
	@Before
	public void setUp()
	{
		MobKit.arena(AT, 10);
		player = MobKit.playerAt(AT);
		TestHost.run(() -> {
			player.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, -90F, 30F);
			// Mana is filled, so the staff's cost cannot stop a summon.
			PlayerDataTC.get(player).mana().mana = PlayerDataTC.get(player).mana().maxMana;
		});
		MobKit.hold(player, ItemsTC.SLIME_STAFF.stack());
	}
	
	@After
	public void tearDown()
	{
		// The buff goes by itself once no baby slime is left
		TestHost.run(() -> MobKit.clear(AT));
		TestHost.tick(2);
	}
	
	List<MinionBabySlime> minions()
	{
		// The box reaches 14 blocks each way, past the 10-block arena.
		return TestHost.onServer(() -> MobKit.world().func_72872_a(MinionBabySlime.class, MobKit.box(AT, 14)));
	}
	
	@Test
	public void aSlimeStaffSummonsABabySlimeThatFollowsItsOwner()
	{
		MobKit.attack(player);
		assertEquals(1, minions().size());
		MinionBabySlime slime = minions().get(0);
		assertSame(player, slime.getOwner());
		assertTrue(TestHost.onServer(() -> PlayerDataTC.get(player).activeBuffs().isBuffActive(BuffsTC.BABY_SLIME)));
		// The player moves 7 blocks along -x from where it stood; after 60 ticks the slime must be
		// more than 2 blocks closer than it was.
		TestHost.run(() -> player.func_70634_a(AT.func_177958_n() - 6.5, AT.func_177956_o(), AT.func_177952_p() + .5));
		float far = TestHost.onServer(() -> slime.func_70032_d(player));
		TestHost.tick(60);
		assertTrue(TestHost.onServer(() -> slime.func_70032_d(player)) < far - 2);
	}
	
	@Test
	public void aBabySlimeFightsAnEnemyNearItsOwner()
	{
		// The enemy is 4 blocks from the owner and is spawned before the summon; after 60 ticks
		// its health must be below 14.
		EntityLivingBase enemy = MobKit.spawn("green_slime", AT.func_177982_a(4, 0, 0));
		MobKit.attack(player);
		TestHost.tick(60);
		assertTrue(TestHost.onServer(() -> enemy.func_110143_aJ()) < 14F);
	}
	
	@Test
	public void aSecondBabySlimeDismissesTheFirst()
	{
		MobKit.attack(player);
		MinionBabySlime first = minions().get(0);
		MobKit.attack(player);
		// One tick lets the world drop the dismissed slime, so the box then holds only the new
		// one.
		TestHost.tick(1);
		assertEquals(1, minions().size());
		assertTrue(first.field_70128_L);
	}
	
	@Test
	public void aBabySlimeGoesWhenItsOwnersBuffEnds()
	{
		MobKit.attack(player);
		MinionBabySlime slime = minions().get(0);
		// Only the buff is removed, with the slime left untouched, yet the slime must despawn
		// within 3 ticks.
		TestHost.run(() -> PlayerDataTC.get(player).activeBuffs().removeBuff(BuffsTC.BABY_SLIME));
		TestHost.tick(3);
		assertFalse(TestHost.onServer(() -> slime.func_70089_S()));
	}
	
	@Test
	public void aBabySlimeLeftFarBehindJumpsToItsOwner()
	{
		MobKit.attack(player);
		MinionBabySlime slime = minions().get(0);
		// The player is moved 30 blocks straight up; one tick later the slime must be within a
		// block of it.
		TestHost.run(() -> player.func_70634_a(AT.func_177958_n() + .5, AT.func_177956_o() + 30, AT.func_177952_p() + .5));
		TestHost.tick(1);
		assertEquals(0, TestHost.onServer(() -> slime.func_70032_d(player)), 1);
		// The player is set back on the arena floor.
		TestHost.run(() -> player.func_70634_a(AT.func_177958_n() + .5, AT.func_177956_o(), AT.func_177952_p() + .5));
	}
}
