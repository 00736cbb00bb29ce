package tk.galdario.terraria.block.mechanical;

public class BlockTerrariaPressurePlate
{
}
