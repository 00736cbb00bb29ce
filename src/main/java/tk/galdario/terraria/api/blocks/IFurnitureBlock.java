package tk.galdario.terraria.api.blocks;

/**
 * Furniture that small objects, such as a placed bottle, may stand on.
 */
public interface IFurnitureBlock
{
}
