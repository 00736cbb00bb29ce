package tk.galdario.terraria.api.items.blocks;

/**
 * A block item that is used rather than placed; only a player in creative mode places its block.
 */
public interface ICreativePlaceable
{
}
