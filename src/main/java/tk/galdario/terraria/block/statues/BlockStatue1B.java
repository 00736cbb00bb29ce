package tk.galdario.terraria.block.statues;

public class BlockStatue1B
{
}
