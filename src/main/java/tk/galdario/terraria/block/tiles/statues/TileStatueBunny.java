package tk.galdario.terraria.block.tiles.statues;

public class TileStatueBunny
{
}
