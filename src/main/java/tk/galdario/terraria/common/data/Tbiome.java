package tk.galdario.terraria.common.data;

import net.minecraft.world.biome.Biome;

/**
 * The one biome every column of a terraria world carries; the mod's own biomes are worked out
 * from the blocks around a position instead.
 */
public class Tbiome extends Biome
{
	public Tbiome()
	{
		super(new BiomeProperties("Terraria"));
	}
}
