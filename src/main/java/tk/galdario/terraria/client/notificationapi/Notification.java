package tk.galdario.terraria.client.notificationapi;

public class Notification
{
}
