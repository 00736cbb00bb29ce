/*
 * Defines the crimson biome. It mirrors the corruption setup with crimson music,
 * WorldBiomeType.CRIMSON, dirt as its amp block, crimson block variants and a single Crimera
 * surface spawn. Both the rain and night tracks are replaced by the biome music.
 */
package tk.galdario.terraria.biome;

import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.api.world.WorldBiomeType;
import tk.galdario.terraria.biome.api.TerrariaBiome;
import tk.galdario.terraria.biome.impl.SurfaceBiomeEntity;
import tk.galdario.terraria.entity.hostile.EntityCrimera;
import tk.galdario.terraria.init.BlocksTC;

public class BiomeCrimson extends TerrariaBiome
{
	public BiomeCrimson()
	{
		super(new ResourceLocation("terraria", "crimson"));
	}

	@Override
	protected void initBiome()
	{
		music.replaceRainMusic = true;
		music.replaceNightMusic = true;
		music.setSurfaceMusic(new ResourceLocation("terraria", "music/crimson"));
		music.setUndergroundMusic(new ResourceLocation("terraria", "music/underground_crimson"));
		
		ampBiomeType = () -> WorldBiomeType.CRIMSON;
		
		biomeAmpBlocks.add(BlocksTC.DIRT);
		
		blocks.add(BlocksTC.GRASS_CRIMSON);
		blocks.add(BlocksTC.ICE_CRIMSON);
		blocks.add(BlocksTC.STONE_CRIMSON);
		blocks.add(BlocksTC.SAND_CRIMSON);
		blocks.add(BlocksTC.SANDSTONE_CRIMSON);
		
		// The condition always returns true, so only the other constructor arguments limit this
		// spawn.
		entities.add(new SurfaceBiomeEntity(.25F, (w, pos) -> true, EntityCrimera::new, true).setBiome(this));
	}

	/**
	 * Returns the inherited sky colour unchanged.
	 */
	@Override
	public int getSkyColor()
	{
		return super.getSkyColor();
	}
}
