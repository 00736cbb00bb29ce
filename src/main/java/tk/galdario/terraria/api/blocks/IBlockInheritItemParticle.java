package tk.galdario.terraria.api.blocks;

/**
 * A block whose particles are taken from its item's texture rather than from a block model.
 */
public interface IBlockInheritItemParticle
{
}
