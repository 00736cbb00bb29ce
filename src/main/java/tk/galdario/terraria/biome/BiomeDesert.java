/*
 * Defines the desert biome. It uses one desert track above and below ground, which also replaces
 * the rain and night music, and lists cactus tree, sand and sandstone as its blocks. It sets no
 * amp type and adds one Demon Eye spawn.
 */
package tk.galdario.terraria.biome;

import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.biome.api.TerrariaBiome;
import tk.galdario.terraria.biome.impl.SurfaceBiomeEntity;
import tk.galdario.terraria.entity.hostile.EntityDemonEye;
import tk.galdario.terraria.init.BlocksTC;

public class BiomeDesert extends TerrariaBiome
{
	public BiomeDesert()
	{
		super(new ResourceLocation("terraria", "desert"));
	}

	@Override
	protected void initBiome()
	{
		music.replaceRainMusic = true;
		music.replaceNightMusic = true;
		music.setSurfaceMusic(new ResourceLocation("terraria", "music/desert"));
		music.setUndergroundMusic(new ResourceLocation("terraria", "music/desert"));
		
		blocks.add(BlocksTC.CACTUS_TREE);
		blocks.add(BlocksTC.SAND);
		blocks.add(BlocksTC.SANDSTONE);
		
		// Spawns only while w.func_72935_r() is false. The block below the position is not
		// checked.
		entities.add(new SurfaceBiomeEntity(.2F, (w, p) -> !w.func_72935_r(), EntityDemonEye::new, true).setBiome(this));
	}
}
