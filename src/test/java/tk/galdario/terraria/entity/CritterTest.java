/*
 * Spawns the mod's critters in a stone arena, with the shared test player 3 blocks along -x from
 * AT. It then ticks the server to check how they move and when they despawn. tearDown removes
 * every non-player entity near AT, puts back the time of day and ticks once after each test.
 */
package tk.galdario.terraria.entity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tk.galdario.terraria.TestHost;

/**
 * The critters: bunnies, worms and fireflies go about on their own.
 */
public class CritterTest
{
	static final BlockPos AT = new BlockPos(2400, 150, 2300);
	
	EntityPlayerMP player;
	
	@Before
	public void setUp()
	{
		MobKit.arena(AT, 10);
		player = MobKit.playerAt(AT.func_177982_a(-3, 0, 0));
	}
	
	@After
	public void tearDown()
	{
		TestHost.run(() -> MobKit.clear(AT));
		TestHost.tick(1);
	}
	
	double distance(Entity e, double x, double z)
	{
		// Measures horizontal distance only, leaving out height, so hops and rising do not count
		// toward it.
		return TestHost.onServer(() -> Math.sqrt((e.field_70165_t - x) * (e.field_70165_t - x) + (e.field_70161_v - z) * (e.field_70161_v - z)));
	}
	
	@Test
	public void aBunnyHopsAwayFromANearbyPlayer()
	{
		EntityLivingBase bunny = MobKit.spawn("bunny", AT);
		double before = distance(bunny, player.field_70165_t, player.field_70161_v);
		TestHost.tick(20);
		// The bunny starts 3 blocks from the player and after 20 ticks must be more than 1.5
		// blocks further off.
		assertTrue(distance(bunny, player.field_70165_t, player.field_70161_v) > before + 1.5);
	}
	
	@Test
	public void aBunnyFarFromEveryPlayerGoesWhileANearOneStays()
	{
		EntityLivingBase near = MobKit.spawn("bunny", AT);
		// This bunny is 140 blocks along z, far outside the 10-block arena; it is gone within 40
		// ticks while the one near the player lives.
		EntityLivingBase far = MobKit.spawn("bunny", AT.func_177982_a(0, 0, 140));
		TestHost.tick(40);
		assertTrue(near.func_70089_S());
		assertFalse(far.func_70089_S());
	}
	
	@Test
	public void aWormCrawlsAlongTheGround()
	{
		EntityLivingBase worm = MobKit.spawn("worm", AT);
		TestHost.tick(40);
		// From the block centre it must have moved over .8 blocks while staying exactly at floor
		// height.
		assertTrue(distance(worm, AT.func_177958_n() + .5, AT.func_177952_p() + .5) > .8);
		assertTrue(TestHost.onServer(() -> worm.field_70163_u) == AT.func_177956_o());
	}
	
	@Test
	public void aFireflyDriftsAboveTheGroundByNight()
	{
		// A night time, as the test's name has it; MobKit.clear puts back the earlier time.
		MobKit.setTime(18000);
		EntityLivingBase firefly = MobKit.spawn("firefly", AT.func_177982_a(0, 2, 0));
		// It keeps its first heading for at least 20 ticks, so it has drifted a block by then
		TestHost.tick(20);
		// The firefly was spawned 2 blocks up; after 40 ticks it must be alive and between .5 and
		// 4.5 blocks above the floor.
		assertTrue(distance(firefly, AT.func_177958_n() + .5, AT.func_177952_p() + .5) > .8);
		TestHost.tick(20);
		assertTrue(firefly.func_70089_S());
		double y = TestHost.onServer(() -> firefly.field_70163_u);
		assertTrue("at " + y, y >= AT.func_177956_o() + .5 && y <= AT.func_177956_o() + 4.5);
	}
	
	@Test
	public void aFireflyNoPlayerSeesGoesByDay()
	{
		MobKit.setTime(6000);
		// The player looks to +z; one firefly is near, the other far behind
		TestHost.run(() -> player.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, 0F, 0F));
		// This firefly is 8 blocks ahead of the player along z, and the other 30 behind; the one
		// behind is gone after only 2 ticks of day.
		EntityLivingBase seen = MobKit.spawn("firefly", AT.func_177982_a(-3, 2, 8));
		EntityLivingBase unseen = MobKit.spawn("firefly", AT.func_177982_a(-3, 2, -30));
		TestHost.tick(2);
		assertTrue(seen.func_70089_S());
		assertFalse(unseen.func_70089_S());
	}
}
