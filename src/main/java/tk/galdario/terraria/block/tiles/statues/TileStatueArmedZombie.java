package tk.galdario.terraria.block.tiles.statues;

/**
 * The mod has no creature of the armed zombie statue to spawn, so a signal only applies the
 * slots and the delay, as the hoplite statue does.
 */
public class TileStatueArmedZombie extends TileStatueHoplite
{
}
