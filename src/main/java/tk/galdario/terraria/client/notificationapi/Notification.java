package tk.galdario.terraria.client.notificationapi;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.achievements.Icon;

/**
 * A message shown in the corner of the screen for timeout ticks, such as a completed achievement.
 */
@SideOnly(Side.CLIENT)
public class Notification
{
	public final Icon icon;
	public final int timeout;
	public final String title, description;
	/**
	 * When the message was first shown, in milliseconds; 0 while it waits its turn.
	 */
	long shownAt;
	
	public Notification(Icon icon, int timeout, String title, String description)
	{
		this.icon = icon;
		this.timeout = timeout;
		this.title = title;
		this.description = description;
	}
	
	/**
	 * Makes the message and queues it for display.
	 */
	public static Notification createNotification(Icon icon, int timeout, String title, String description)
	{
		Notification n = new Notification(icon, timeout, title, description);
		NotificationDisplay.add(n);
		return n;
	}
	
	/**
	 * How long it is shown, in milliseconds: a tick is 50.
	 */
	public long getDurationMillis()
	{
		return timeout * 50L;
	}
}
