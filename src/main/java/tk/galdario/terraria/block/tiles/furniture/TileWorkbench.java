package tk.galdario.terraria.block.tiles.furniture;

public class TileWorkbench
{
}
