/*
 * Checks the player-driven mob spawning: at midday on a stone floor, slimes appear in a ring
 * around the player, and no hostile spawns while five are close. setUp lays a 67 by 67 stone floor
 * one block below AT, sets the time to 6000 and places the player at AT. tearDown clears the area
 * and runs one tick.
 */
package tk.galdario.terraria.entity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.player.impl.PlayerMobSpawnData;
import tk.galdario.terraria.entity.hostile.slimes.EntityBaseSlime;
import tk.galdario.terraria.init.BiomesTC;
import tk.galdario.terraria.init.BlocksTC;

/**
 * The creatures of the player's biome spawn around the player.
 */
public class MobSpawnTest
{
	static final BlockPos AT = new BlockPos(2600, 150, 2600);
	
	EntityPlayerMP player;
	
	@Before
	public void setUp()
	{
		TestHost.run(() -> {
			// The floor spans from 33 below to 33 above AT on both x and z. This matches the outer
			// bound of the distance check below.
			for(BlockPos p : BlockPos.func_177980_a(AT.func_177982_a(-33, -1, -33), AT.func_177982_a(33, -1, 33)))
				MobKit.world().func_175656_a(p, BlocksTC.STONE.func_176223_P());
		});
		MobKit.setTime(6000);
		player = MobKit.playerAt(AT);
	}
	
	@After
	public void tearDown()
	{
		TestHost.run(() -> MobKit.clear(AT));
		TestHost.tick(1);
	}
	
	List<EntityBaseSlime> slimes()
	{
		return TestHost.onServer(() -> MobKit.world().func_72872_a(EntityBaseSlime.class, MobKit.box(AT, 40)));
	}
	
	@Test
	public void slimesSpawnAroundAPlayerOnTheForestFloorByDay()
	{
		// Ticks one spawn interval at a time, at most five times, and stops as soon as any slime
		// is found. A slow random roll therefore does not fail the test.
		for(int i = 0; i < 5 && slimes().isEmpty(); ++i)
			TestHost.tick(PlayerMobSpawnData.SPAWN_INTERVAL);
		assertTrue(TestHost.onServer(() -> PlayerDataTC.get(player).biome == BiomesTC.FOREST));
		List<EntityBaseSlime> slimes = slimes();
		assertTrue(!slimes.isEmpty());
		// Horizontal distance only, using x and z of the first slime found.
		double dist = TestHost.onServer(() -> Math.sqrt(Math.pow(slimes.get(0).field_70165_t - player.field_70165_t, 2) + Math.pow(slimes.get(0).field_70161_v - player.field_70161_v, 2)));
		// Accepts 15 to 33 blocks, a ring around the player that stays inside the floor.
		assertTrue("at " + dist, dist >= 15 && dist <= 33);
	}
	
	@Test
	public void noMoreHostilesSpawnWhileFiveAreNear()
	{
		for(int i = 0; i < 5; ++i)
			MobKit.spawn("blue_slime", AT.func_177982_a(i - 2, 0, 4));
		TestHost.run(() -> {
			// trySpawn is called directly twenty times and must return null every time, so the
			// result does not rest on a single roll.
			for(int i = 0; i < 20; ++i)
				assertNull(PlayerDataTC.get(player).getData(PlayerMobSpawnData.class).trySpawn());
		});
	}
}
