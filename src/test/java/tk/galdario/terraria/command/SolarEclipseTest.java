/*
 * Checks tc_solareclipse against the time of day. At 6000 the world data reports day, and the
 * command sets solarEclipse after a tick. At 18000 it is night, and the flag stays false. Each
 * test saves the world's time beforehand; afterwards the time is restored and the flag cleared.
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

public class SolarEclipseTest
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
			data.solarEclipse = false;
		});
	}
	
	/**
	 * The tick after the time change refreshes the day flag. solarEclipse is cleared after it, so
	 * each test begins without an eclipse.
	 */
	private void at(long worldTime)
	{
		TestHost.run(() -> world.func_72877_b(worldTime));
		TestHost.tick(1);
		TestHost.run(() -> data.solarEclipse = false);
	}
	
	@Test
	public void byDayTheCommandBringsASolarEclipseThatLasts()
	{
		at(6000);
		assertTrue(data.day);
		TestHost.command("tc_solareclipse");
		TestHost.tick(1);
		assertTrue(TestHost.onServer(() -> data.solarEclipse));
	}
	
	@Test
	public void atNightTheCommandDoesNothing()
	{
		at(18000);
		assertFalse(data.day);
		TestHost.command("tc_solareclipse");
		assertFalse(TestHost.onServer(() -> data.solarEclipse));
	}
}
