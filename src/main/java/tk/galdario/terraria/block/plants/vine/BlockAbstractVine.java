package tk.galdario.terraria.block.plants.vine;

public class BlockAbstractVine
{
}
