/*
 * Defines the jungle biome. Its jungle music replaces the night track but not the rain track, and
 * it is linked to WorldBiomeType.JUNGLE with mud as its amp block. It lists jungle grass, spores
 * and chlorophyte ore as its blocks, with a Jungle Slime spawn by day and a Demon Eye spawn by
 * night.
 */
package tk.galdario.terraria.biome;

import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.world.WorldBiomeType;
import tk.galdario.terraria.biome.api.TerrariaBiome;
import tk.galdario.terraria.biome.impl.SurfaceBiomeEntity;
import tk.galdario.terraria.entity.hostile.EntityDemonEye;
import tk.galdario.terraria.entity.hostile.slimes.EntityJungleSlime;
import tk.galdario.terraria.init.BlocksTC;

public class BiomeJungle extends TerrariaBiome
{
	public BiomeJungle()
	{
		super(new ResourceLocation("terraria", "jungle"));
	}
	
	@Override
	protected void initBiome()
	{
		music.replaceNightMusic = true;
		music.setSurfaceMusic(new ResourceLocation("terraria", "music/jungle"));
		music.setUndergroundMusic(new ResourceLocation("terraria", "music/jungle"));
		
		ampBiomeType = () -> WorldBiomeType.JUNGLE;
		
		// Mud, not dirt as in the corruption and crimson biomes, is the amp block here.
		biomeAmpBlocks.add(BlocksTC.MUD_BLOCK);
		
		blocks.add(BlocksTC.GRASS_JUNGLE);
		blocks.add(BlocksTC.JUNGLE_SPORES);
		blocks.add(BlocksTC.CHLOROPHYTE_ORE);
		
		// Both conditions use TerrariaCraft.isDaytime, one negated, so at any moment exactly one
		// of these two entries passes its condition.
		entities.add(new SurfaceBiomeEntity(.45F, (w, pos) -> TerrariaCraft.isDaytime(w), EntityJungleSlime::new, true).setBiome(this));
		entities.add(new SurfaceBiomeEntity(.2F, (w, p) -> !TerrariaCraft.isDaytime(w), EntityDemonEye::new, true).setBiome(this));
	}
}
