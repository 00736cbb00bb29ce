package tk.galdario.terraria.block.tiles;

public class TileLinkableBanner
{
}
