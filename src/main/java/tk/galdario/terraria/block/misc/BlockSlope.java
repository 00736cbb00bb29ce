package tk.galdario.terraria.block.misc;

public class BlockSlope
{
}
