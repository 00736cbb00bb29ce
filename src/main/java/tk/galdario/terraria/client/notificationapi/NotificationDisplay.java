package tk.galdario.terraria.client.notificationapi;

public class NotificationDisplay
{
}
