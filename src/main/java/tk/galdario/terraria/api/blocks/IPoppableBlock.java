package tk.galdario.terraria.api.blocks;

public interface IPoppableBlock
{
}
