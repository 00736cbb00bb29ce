package tk.galdario.terraria.api.blocks;

/**
 * A small crafting station that is placed on top of furniture.
 */
public interface IWorkbenchSubBlock
{
}
