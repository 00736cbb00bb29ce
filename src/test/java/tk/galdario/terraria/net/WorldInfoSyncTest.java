/*
 * Checks that a blood moon started by the tc_bloodmoon command on the server shows in a client's
 * world data, and that the client's world time then equals the server's. The time is set to 18000
 * and one tick runs before the command. The command and a further tick run inside Wire.withClient,
 * so the server's packets reach the client world. finally restores the saved time and clears the
 * server's blood moon flag.
 */
package tk.galdario.terraria.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.world.WorldServer;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;

public class WorldInfoSyncTest
{
	@Test
	public void aBloodMoonStartedOnTheServerShowsInTheClientsWorld()
	{
		WorldServer world = TestHost.world();
		EntityPlayerMP player = TestHost.player();
		WorldDataTC data = TestHost.onServer(() -> WorldDataTC.get(world));
		long time = TestHost.onServer(world::func_72820_D);
		WorldClient client = Wire.clientWorld();
		try
		{
			TestHost.run(() -> world.func_72877_b(18000));
			TestHost.tick(1);
			Wire.withClient(player.func_146103_bH(), client, () -> {
				TestHost.command("tc_bloodmoon");
				TestHost.tick(1);
			});
			assertTrue(WorldDataTC.get(client).bloodMoon);
			assertEquals((long) TestHost.onServer(world::func_72820_D), client.func_72820_D());
		} finally
		{
			TestHost.run(() -> {
				world.func_72877_b(time);
				data.bloodMoon = false;
			});
		}
	}
}
