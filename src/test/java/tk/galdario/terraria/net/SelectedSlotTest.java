/*
 * Sends slot choices as if from the client through PacketSetSelectedSlot and reads selectedSlot
 * back on the server thread. The first test expects a pick of 5 to be stored. The second test sets
 * a cooldown of 100 and expects a pick of 7 to leave the slot at 2. It zeroes the cooldown in
 * finally, so the shared player is not left blocked for the other test.
 */
package tk.galdario.terraria.net;

import static org.junit.Assert.assertEquals;

import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.BeforeClass;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.net.player.PacketSetSelectedSlot;

public class SelectedSlotTest
{
	private static EntityPlayerMP player;
	
	@BeforeClass
	public static void join()
	{
		player = TestHost.player();
	}
	
	private static int selected()
	{
		return TestHost.onServer(() -> PlayerDataTC.get(player).selectedSlot);
	}
	
	@Test
	public void theSlotAPlayerPicksIsTakenByTheServer()
	{
		TestHost.fromClient(player, new PacketSetSelectedSlot().fill(5));
		assertEquals(5, selected());
	}
	
	@Test
	public void duringACooldownThePickIsIgnored()
	{
		TestHost.run(() -> {
			PlayerDataTC.get(player).selectedSlot = 2;
			PlayerDataTC.get(player).cooldown().cooldown = 100;
		});
		try
		{
			TestHost.fromClient(player, new PacketSetSelectedSlot().fill(7));
			assertEquals(2, selected());
		} finally
		{
			TestHost.run(() -> PlayerDataTC.get(player).cooldown().cooldown = 0);
		}
	}
}
