package tk.galdario.terraria.block.simple.ropes;

public class BlockBaseRope
{
}
