package tk.galdario.terraria.block.tiles.misc;

public class TileSlope
{
}
