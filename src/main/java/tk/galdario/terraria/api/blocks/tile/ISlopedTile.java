package tk.galdario.terraria.api.blocks.tile;

public interface ISlopedTile
{
}
