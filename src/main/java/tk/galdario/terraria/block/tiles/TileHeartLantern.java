package tk.galdario.terraria.block.tiles;

public interface TileHeartLantern
{
}
