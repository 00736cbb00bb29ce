/*
 * Defines the corruption biome. initBiome switches in corruption music that also replaces the rain
 * and night tracks, links the biome to WorldBiomeType.CORRUPTION, names dirt as its amp block,
 * lists its corrupted grass, ice, stone, sand and sandstone, and adds one surface spawn entry.
 */
package tk.galdario.terraria.biome;

import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.api.world.WorldBiomeType;
import tk.galdario.terraria.biome.api.TerrariaBiome;
import tk.galdario.terraria.biome.impl.SurfaceBiomeEntity;
import tk.galdario.terraria.entity.hostile.EntityEaterOfSouls;
import tk.galdario.terraria.init.BlocksTC;

public class BiomeCorruption extends TerrariaBiome
{
	public BiomeCorruption()
	{
		super(new ResourceLocation("terraria", "corruption"));
	}

	@Override
	protected void initBiome()
	{
		music.replaceRainMusic = true;
		music.replaceNightMusic = true;
		music.setSurfaceMusic(new ResourceLocation("terraria", "music/corruption"));
		music.setUndergroundMusic(new ResourceLocation("terraria", "music/underground_corruption"));
		
		// Stored as a supplier, so the type is read each time the supplier is called.
		ampBiomeType = () -> WorldBiomeType.CORRUPTION;
		
		biomeAmpBlocks.add(BlocksTC.DIRT);
		
		blocks.add(BlocksTC.GRASS_CORRUPTED);
		blocks.add(BlocksTC.ICE_CORRUPTED);
		blocks.add(BlocksTC.STONE_CORRUPTED);
		blocks.add(BlocksTC.SAND_CORRUPTED);
		blocks.add(BlocksTC.SANDSTONE_CORRUPTED);
		
		// The condition always returns true, so only the other constructor arguments limit this
		// spawn. setBiome(this) ties the entry to this biome.
		entities.add(new SurfaceBiomeEntity(.25F, (w, pos) -> true, EntityEaterOfSouls::new, true).setBiome(this));
	}
}
