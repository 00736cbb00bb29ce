package tk.galdario.terraria.block.simple.pots;

public class BlockTerrariaPot
{
}
