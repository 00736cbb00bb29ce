/*
 * Places one player for the whole class and checks two achievements. Raising the health and mana
 * bonuses must complete TOPPED_OFF on the next tick and give the in-JVM client exactly one
 * notification, with none on a later tick. ITS_HARD must complete while the world's hardmode flag
 * is set and be taken back once the flag is cleared.
 */
package tk.galdario.terraria.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.api.achievements.Achievement;
import tk.galdario.terraria.client.notificationapi.Notification;
import tk.galdario.terraria.client.notificationapi.NotificationDisplay;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.init.AchievementsTC;
import tk.galdario.terraria.net.Wire;

public class AchievementTest
{
	static EntityPlayerMP player;
	static PlayerDataTC data;
	
	@BeforeClass
	public static void join()
	{
		player = Players.at(-360, 150, 1500);
		data = Players.data(player);
	}
	
	@AfterClass
	public static void leave()
	{
		Players.leave(player);
	}
	
	/**
	 * The notifications of the achievement that the client in this JVM got while the task ran.
	 */
	@SuppressWarnings("unchecked")
	static int notified(Achievement achievement, Runnable task) throws ReflectiveOperationException
	{
		// Reads the private static QUEUE by reflection and notes its size before the task.
		// Afterwards it counts only the entries added since whose description equals the
		// achievement's translated name. Math.min covers a queue that shrank during the task: from
		// 3 down to 1, the sublist starts at 1 and counts nothing.
		Field field = NotificationDisplay.class.getDeclaredField("QUEUE");
		field.setAccessible(true);
		List<Notification> queue = (List<Notification>) field.get(null);
		int before = queue.size();
		Wire.withClient(player.func_146103_bH(), task);
		String name = I18n.func_135052_a(achievement.getUnlocName());
		return (int) queue.subList(Math.min(before, queue.size()), queue.size()).stream().filter(n -> n.description.equals(name)).count();
	}
	
	@Test
	public void fullHealthAndManaCompleteToppedOffAndTheClientIsTold() throws ReflectiveOperationException
	{
		TestHost.run(() -> {
			// The bonuses that must complete TOPPED_OFF within the following tick.
			data.health().additionalHealthAddedByCrystals = 300;
			data.health().additionalHealthAddedByFruits = 100;
			data.mana().manaAddedByStars = 180;
		});
		assertEquals(1, notified(AchievementsTC.TOPPED_OFF, () -> TestHost.tick(1)));
		assertTrue(TestHost.onServer(() -> data.achievements().isCompleted(AchievementsTC.TOPPED_OFF)));
		// Once the achievement is completed, another tick must bring no further notification.
		assertEquals(0, notified(AchievementsTC.TOPPED_OFF, () -> TestHost.tick(1)));
	}
	
	@Test
	public void itsHardFollowsHardmodeBothWays()
	{
		WorldDataTC world = TestHost.onServer(() -> WorldDataTC.get(TestHost.world()));
		try
		{
			TestHost.run(() -> world.hardmode = true);
			TestHost.tick(1);
			assertTrue(TestHost.onServer(() -> data.achievements().isCompleted(AchievementsTC.ITS_HARD)));
		} finally
		{
			// Hardmode is cleared in the finally, so a failed assertion cannot leave it set for
			// other tests.
			TestHost.run(() -> world.hardmode = false);
		}
		TestHost.tick(1);
		assertFalse(TestHost.onServer(() -> data.achievements().isCompleted(AchievementsTC.ITS_HARD)));
	}
}
