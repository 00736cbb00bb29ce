/*
 * Saves the world with hardmode, blood moon and King Slime's defeat set, then reads the saved
 * capabilities file into a new WorldDataTC provider to check those values came back. The live
 * values are put back right after the save, so later tests see the world as it was.
 */
package tk.galdario.terraria.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;

public class WorldDataTest
{
	@Test
	public void hardmodeBloodMoonAndCurseAreSavedWithTheWorld() throws IOException
	{
		WorldServer world = TestHost.world();
		WorldDataTC live = TestHost.onServer(() -> WorldDataTC.get(world));
		// slime records whether King Slime was already defeated, so the restore removes it only
		// when this test added it.
		boolean hardmode = live.hardmode, bloodMoon = live.bloodMoon, slime = live.isBossDefeated(WorldDataTC.BossIDs.KING_SLIME);
		NBTTagCompound saved;
		try
		{
			TestHost.run(() -> {
				live.hardmode = true;
				live.bloodMoon = true;
				live.defeatedBosses.add(WorldDataTC.BossIDs.KING_SLIME);
				world.func_73046_m().func_71267_a(true);
			});
		} finally
		{
			TestHost.run(() -> {
				live.hardmode = hardmode;
				live.bloodMoon = bloodMoon;
				if(!slime)
					live.defeatedBosses.remove(WorldDataTC.BossIDs.KING_SLIME);
			});
		}
		try(InputStream in = new FileInputStream(new File(world.func_72860_G().func_75765_b(), "data/capabilities.dat")))
		{
			saved = CompressedStreamTools.func_74796_a(in);
		}
		WorldDataTC.WorldDataProviderTC loaded = TestHost.onServer(() -> new WorldDataTC.WorldDataProviderTC(world));
		// The mod's data sits under terraria:world_data in the file; the curse is never changed,
		// so the loaded one must simply equal the live one.
		TestHost.run(() -> loaded.deserializeNBT(saved.func_74775_l("terraria:world_data")));
		assertTrue(loaded.data.hardmode);
		assertTrue(loaded.data.bloodMoon);
		assertTrue(loaded.data.isBossDefeated(WorldDataTC.BossIDs.KING_SLIME));
		assertEquals(live.getCurse(), loaded.data.getCurse());
	}
}
