package tk.galdario.terraria.net.gui;

public class PacketGrabItem
{
}
