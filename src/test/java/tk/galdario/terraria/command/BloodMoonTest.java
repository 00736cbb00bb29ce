/*
 * Checks tc_bloodmoon against the time of day. At 18000 the world data reports night, and the
 * command sets bloodMoon after a tick. At 6000 it is day, and the flag stays false. Each test
 * saves the world's time beforehand; afterwards the time is restored and the flag cleared.
 */
package tk.galdario.terraria.command;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.world.WorldServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;

public class BloodMoonTest
{
	private WorldServer world;
	private WorldDataTC data;
	private long time;
	
	@Before
	public void keepTime()
	{
		world = TestHost.world();
		data = TestHost.onServer(() -> WorldDataTC.get(world));
		time = TestHost.onServer(world::func_72820_D);
	}
	
	@After
	public void restoreTime()
	{
		TestHost.run(() -> {
			world.func_72877_b(time);
			data.bloodMoon = false;
		});
	}
	
	/**
	 * The tick after the time change lets the world data refresh its day flag. bloodMoon is
	 * cleared after that tick, so every test starts without one.
	 */
	private void at(long worldTime)
	{
		TestHost.run(() -> world.func_72877_b(worldTime));
		TestHost.tick(1);
		TestHost.run(() -> data.bloodMoon = false);
	}
	
	@Test
	public void atNightTheCommandBringsABloodMoonThatLasts()
	{
		at(18000);
		assertFalse(data.day);
		TestHost.command("tc_bloodmoon");
		TestHost.tick(1);
		assertTrue(TestHost.onServer(() -> data.bloodMoon));
	}
	
	@Test
	public void byDayTheCommandDoesNothing()
	{
		at(6000);
		assertTrue(data.day);
		TestHost.command("tc_bloodmoon");
		assertFalse(TestHost.onServer(() -> data.bloodMoon));
	}
}
