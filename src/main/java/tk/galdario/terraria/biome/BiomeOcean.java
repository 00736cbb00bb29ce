/*
 * Defines the ocean biome, which only sets a surface track: no blocks, spawns, amp type,
 * underground music or replacement flags.
 */
package tk.galdario.terraria.biome;

import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.biome.api.TerrariaBiome;

public class BiomeOcean extends TerrariaBiome
{
	public BiomeOcean()
	{
		super(new ResourceLocation("terraria", "ocean"));
	}
	
	@Override
	protected void initBiome()
	{
		music.setSurfaceMusic(new ResourceLocation("terraria", "music/ocean"));
	}
}
