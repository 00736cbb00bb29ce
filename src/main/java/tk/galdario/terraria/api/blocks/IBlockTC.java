package tk.galdario.terraria.api.blocks;

/**
 * Marks a block of the mod.
 */
public interface IBlockTC
{
}
