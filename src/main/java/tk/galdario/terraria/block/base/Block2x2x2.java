package tk.galdario.terraria.block.base;

public class Block2x2x2
{
}
