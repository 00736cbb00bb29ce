/*
 * Checks the mod's mobs as the server ticks their AI. setUp builds an 8-block arena around AT and
 * puts the shared player 5 blocks along +x. Each test spawns one mob, sets the time of day where
 * it matters and ticks, then checks the mob's target and where it has moved. x reads a mob's
 * position on the server thread.
 */
package tk.galdario.terraria.entity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tk.galdario.terraria.TestHost;

/**
 * The mobs' AI as the server ticks it: what they go for and how they move.
 */
public class MobAITest
{
	static final BlockPos AT = new BlockPos(2100, 150, 2100);
	
	EntityPlayerMP player;
	
	@Before
	public void setUp()
	{
		MobKit.arena(AT, 8);
		player = MobKit.playerAt(AT.func_177982_a(5, 0, 0));
	}
	
	@After
	public void tearDown()
	{
		TestHost.run(() -> MobKit.clear(AT));
		TestHost.tick(1);
	}
	
	double x(EntityLivingBase e)
	{
		return TestHost.onServer(() -> e.field_70165_t);
	}
	
	@Test
	public void aBlueSlimeHopsTowardTheNearestPlayer()
	{
		EntityLiving slime = MobKit.spawn("blue_slime", AT);
		double top = AT.func_177956_o();
		// Ticks one at a time for 60 ticks, keeping the highest y seen, since a hop may be over by
		// the last tick.
		for(int i = 0; i < 60; ++i)
		{
			TestHost.tick(1);
			top = Math.max(top, TestHost.onServer(() -> slime.field_70163_u));
		}
		assertSame(player, TestHost.onServer(() -> slime.func_70638_az()));
		assertTrue("it jumped", top > AT.func_177956_o() + 1);
		// The slime starts at AT.x + .5 and the player stands at AT.x + 5.5, so ending more than
		// half a block along +x means it moved toward the player.
		assertTrue("toward the player", x(slime) > AT.func_177958_n() + .5 + .5);
	}
	
	@Test
	public void aGreenSlimeTakesNoTargetUntilItTouchesAPlayer()
	{
		EntityLiving slime = MobKit.spawn("green_slime", AT);
		TestHost.tick(30);
		assertNull(TestHost.onServer(() -> slime.func_70638_az()));
		// The player now stands .7 blocks from the slime along z, at the same x; after 11 ticks it
		// must have lost health even though the slime never took a target.
		TestHost.run(() -> player.func_70634_a(AT.func_177958_n() + .5, AT.func_177956_o(), AT.func_177952_p() + 1.2));
		TestHost.tick(11);
		assertTrue(TestHost.onServer(() -> player.func_110143_aJ() < player.func_110138_aP()));
	}
	
	@Test
	public void aDemonEyeFliesAtThePlayerByNight()
	{
		MobKit.setTime(18000);
		EntityLiving eye = MobKit.spawn("demon_eye", AT.func_177982_a(-4, 3, 0));
		TestHost.tick(40);
		assertSame(player, TestHost.onServer(() -> eye.func_70638_az()));
		// From its spawn at AT.x - 3.5, the eye must have crossed more than a block toward the
		// player at AT.x + 5.5.
		assertTrue(x(eye) > AT.func_177958_n() - 4 + .5 + 1);
	}
	
	@Test
	public void aDemonEyeClimbsAwayByDay()
	{
		MobKit.setTime(6000);
		EntityLiving eye = MobKit.spawn("demon_eye", AT.func_177982_a(-4, 1, 0));
		TestHost.tick(30);
		// The eye spawns 1 block up and must be over 2 blocks above the floor after 30 ticks.
		assertTrue(TestHost.onServer(() -> eye.field_70163_u) > AT.func_177956_o() + 2);
	}
	
	@Test
	public void anEaterOfSoulsHomesOnThePlayer()
	{
		// Unlike the demon eye and drippler tests, no time of day is set here.
		EntityLiving eater = MobKit.spawn("eater_of_souls", AT.func_177982_a(-4, 2, 0));
		TestHost.tick(40);
		assertSame(player, TestHost.onServer(() -> eater.func_70638_az()));
		assertTrue(x(eater) > AT.func_177958_n() - 4 + .5 + 1);
	}
	
	@Test
	public void anEaterOfSoulsThatReachesThePlayerBitesIt()
	{
		// The eater of souls spawns 2 blocks from the player and 1 up.
		MobKit.spawn("eater_of_souls", AT.func_177982_a(3, 1, 0));
		float full = TestHost.onServer(() -> player.func_110143_aJ());
		TestHost.tick(60);
		assertTrue(TestHost.onServer(() -> player.func_110143_aJ()) < full);
	}
	
	@Test
	public void aDripplerChasesThePlayerByNight()
	{
		MobKit.setTime(18000);
		EntityLiving drippler = MobKit.spawn("drippler", AT.func_177982_a(-4, 2, 0));
		TestHost.tick(40);
		assertSame(player, TestHost.onServer(() -> drippler.func_70638_az()));
		assertTrue(x(drippler) > AT.func_177958_n() - 4 + .5 + 1);
	}
	
	@Test
	public void aMobNoPlayerSeesGoesAfterTenSeconds()
	{
		// The player looks to +x at a slime far ahead; another slime stands behind the player, in
		// view only of a second player too far off to see it
		TestHost.run(() -> player.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, -90F, 0F));
		// Three arenas are built: one ahead of the player, one 25 blocks behind it, and a small
		// one 125 blocks along -x where the watcher stands, 100 blocks from the slime behind.
		MobKit.arena(AT.func_177982_a(35, 0, 0), 7);
		MobKit.arena(AT.func_177982_a(-25, 0, 0), 7);
		MobKit.arena(AT.func_177982_a(-125, 0, 0), 1);
		EntityPlayerMP watcher = TestHost.player();
		TestHost.run(() -> watcher.func_70012_b(AT.func_177958_n() - 124.5, AT.func_177956_o(), AT.func_177952_p() + .5, -90F, 0F));
		EntityLiving ahead = MobKit.spawn("green_slime", AT.func_177982_a(35, 0, 0));
		EntityLiving behind = MobKit.spawn("green_slime", AT.func_177982_a(-25, 0, 0));
		try
		{
			// 195 ticks is under ten seconds at 20 ticks a second, so the unseen slime still
			// lives; 10 more ticks make 205, past 200, by which point it is gone while the slime
			// in view remains.
			TestHost.tick(195);
			assertTrue(behind.func_70089_S());
			TestHost.tick(10);
			assertTrue(ahead.func_70089_S());
			assertTrue(behind.field_70128_L);
		} finally
		{
			// The watcher is disconnected whether or not the checks pass.
			MobKit.leave(watcher);
		}
	}
}
