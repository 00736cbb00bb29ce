package tk.galdario.terraria.block.base;

public class BlockFallingTC
{
}
