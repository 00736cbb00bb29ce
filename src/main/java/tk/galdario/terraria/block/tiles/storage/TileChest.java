package tk.galdario.terraria.block.tiles.storage;

public class TileChest
{
}
