package tk.galdario.terraria.world.api;

public class CaveWormAPI
{
}
