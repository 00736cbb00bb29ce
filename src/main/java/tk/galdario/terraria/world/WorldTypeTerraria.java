package tk.galdario.terraria.world;

public class WorldTypeTerraria
{
}
