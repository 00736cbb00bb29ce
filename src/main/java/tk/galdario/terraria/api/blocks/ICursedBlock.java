package tk.galdario.terraria.api.blocks;

/**
 * A block of the corruption or the crimson.
 */
public interface ICursedBlock
{
}
