package tk.galdario.terraria.block.simple;

public class BlockBricks
{
}
