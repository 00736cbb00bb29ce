package tk.galdario.terraria.api.blocks;

/**
 * A bed: a player's stored spawn point stays valid only while it holds such a block.
 */
public interface IBedBlock
{
}
