package tk.galdario.terraria.api.blocks;

/**
 * A block that cave carving may clear during world generation.
 */
public interface ICaveFormableBlock
{
}
