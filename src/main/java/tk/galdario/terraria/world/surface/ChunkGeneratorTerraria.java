package tk.galdario.terraria.world.surface;

public class ChunkGeneratorTerraria
{
}
