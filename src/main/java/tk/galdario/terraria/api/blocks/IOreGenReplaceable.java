package tk.galdario.terraria.api.blocks;

/**
 * A block that generated ore veins may replace.
 */
public interface IOreGenReplaceable
{
}
