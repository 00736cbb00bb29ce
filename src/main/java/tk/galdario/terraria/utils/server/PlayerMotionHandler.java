package tk.galdario.terraria.utils.server;

public class PlayerMotionHandler
{
}
