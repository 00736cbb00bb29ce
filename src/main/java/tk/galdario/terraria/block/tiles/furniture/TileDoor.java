package tk.galdario.terraria.block.tiles.furniture;

public interface TileDoor
{
}
