/*
 * Checks that a change to the player's data on the server reaches that player's client copy after
 * one tick. selectedSlot is set to 6 on the server, and one tick then runs while Wire delivers the
 * player's packets to an in-JVM client. The client data must then hold the player's name and slot
 * 6.
 */
package tk.galdario.terraria.net;

import static org.junit.Assert.assertEquals;

import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

public class PlayerDataSyncTest
{
	@Test
	public void changedDataReachesThePlayersClientOnTheNextTick()
	{
		EntityPlayerMP player = TestHost.player();
		// The other players' changes go out first.
		TestHost.tick(1);
		TestHost.run(() -> PlayerDataTC.get(player).selectedSlot = 6);
		Wire.withClient(player.func_146103_bH(), () -> TestHost.tick(1));
		assertEquals(player.func_70005_c_(), PlayerDataTC.getClientPlayerData().lastSeenName);
		assertEquals(6, PlayerDataTC.getClientPlayerData().selectedSlot);
	}
}
