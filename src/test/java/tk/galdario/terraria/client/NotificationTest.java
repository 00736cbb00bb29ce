/*
 * Checks notifications shown on the client: an achievement the server completes when hardmode is
 * switched on, and the display holding at most MAX_SHOWN at once with the next taking the place of
 * one whose time is up.
 */
package tk.galdario.terraria.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.Test;

import tk.galdario.terraria.client.notificationapi.Notification;
import tk.galdario.terraria.client.notificationapi.NotificationDisplay;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.init.AchievementsTC;

public class NotificationTest
{
	private static void setHardmode(EntityPlayerMP player, boolean hardmode)
	{
		// Set on the server thread, then one tick sends it to the client.
		ClientHost.onServer(() -> WorldDataTC.get(player.field_70170_p).hardmode = hardmode);
		ClientHost.serverTick(1);
	}
	
	@Test
	public void anAchievementCompletedOnTheServerIsShownOnTheClient()
	{
		EntityPlayerMP player = ClientHost.join();
		// Switching hardmode on completes the achievement; switching it back off leaves the
		// world's flag as it began.
		setHardmode(player, true);
		setHardmode(player, false);
		String name = I18n.func_135052_a(AchievementsTC.ITS_HARD.getUnlocName());
		// A shown notification must carry the achievement's name as description and the completed
		// title.
		assertTrue(NotificationDisplay.getShown().stream().anyMatch(n -> n.description.equals(name) && n.title.equals(I18n.func_135052_a("Achievement Completed!"))));
	}
	
	@Test
	public void atMostThreeAreShownAndTheNextTakesThePlaceOfOneWhoseTimeIsUp() throws InterruptedException
	{
		// One more than the display holds, each lasting one tick.
		Notification[] made = new Notification[NotificationDisplay.MAX_SHOWN + 1];
		for(int i = 0; i < made.length; ++i)
			made[i] = Notification.createNotification(null, 1, "Title " + i, "");
		List<Notification> first = NotificationDisplay.getShown();
		assertTrue(first.contains(made[0]));
		// The first is shown and the extra one waits, as only MAX_SHOWN fit.
		assertFalse(first.contains(made[NotificationDisplay.MAX_SHOWN]));
		// A tick is 50 milliseconds.
		Thread.sleep(60);
		List<Notification> then = NotificationDisplay.getShown();
		assertFalse(then.contains(made[0]));
		// After 60 milliseconds the first's one tick is over, so it is gone and the waiting one is
		// shown.
		assertTrue(then.contains(made[NotificationDisplay.MAX_SHOWN]));
	}
}
