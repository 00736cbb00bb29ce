/*
 * Defines the terraria:space biome, whose own track replaces surface music, including at night and
 * during rain.
 */
package tk.galdario.terraria.biome;

import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.biome.api.TerrariaBiome;

public class BiomeSpace extends TerrariaBiome
{
	public BiomeSpace()
	{
		super(new ResourceLocation("terraria", "space"));
	}

	@Override
	protected void initBiome()
	{
		music.setSurfaceMusic(new ResourceLocation("terraria", "music/space"));
		music.replaceRainMusic = music.replaceNightMusic = true;
	}
}
