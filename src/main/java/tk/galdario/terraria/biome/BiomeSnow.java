/*
 * Defines the snow biome under the id "snowy". Its music replaces the rain and night tracks, it is
 * linked to WorldBiomeType.SNOW with snow as its amp block, and it lists ice, thin ice and slush
 * as its blocks. It has three surface spawns.
 */
package tk.galdario.terraria.biome;

import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.api.world.WorldBiomeType;
import tk.galdario.terraria.biome.api.TerrariaBiome;
import tk.galdario.terraria.biome.impl.SurfaceBiomeEntity;
import tk.galdario.terraria.entity.creatures.EntityBunny;
import tk.galdario.terraria.entity.creatures.EntityFirefly;
import tk.galdario.terraria.entity.hostile.EntityDemonEye;
import tk.galdario.terraria.init.BlocksTC;

public class BiomeSnow extends TerrariaBiome
{
	public BiomeSnow()
	{
		super(new ResourceLocation("terraria", "snowy"));
	}
	
	@Override
	protected void initBiome()
	{
		music.replaceRainMusic = true;
		music.replaceNightMusic = true;
		music.setSurfaceMusic(new ResourceLocation("terraria", "music/snow"));
		music.setUndergroundMusic(new ResourceLocation("terraria", "music/underground_snow"));
		
		ampBiomeType = () -> WorldBiomeType.SNOW;
		
		// Snow is the amp block, yet it does not appear in blocks below. The bunny and firefly
		// spawns check for it directly.
		biomeAmpBlocks.add(BlocksTC.SNOW);
		
		blocks.add(BlocksTC.ICE);
		blocks.add(BlocksTC.THIN_ICE);
		blocks.add(BlocksTC.SLUSH);
		
		// Bunny and firefly both need BlocksTC.SNOW at pos.func_177977_b(), with opposite
		// w.func_72935_r() checks, so only one of the two can pass at a time.
		entities.add(new SurfaceBiomeEntity(.5F, (w, pos) -> w.func_72935_r() && w.func_180495_p(pos.func_177977_b()).func_177230_c() == BlocksTC.SNOW, EntityBunny::new, false).setBiome(this));
		entities.add(new SurfaceBiomeEntity(.4F, (w, pos) -> !w.func_72935_r() && w.func_180495_p(pos.func_177977_b()).func_177230_c() == BlocksTC.SNOW, EntityFirefly::new, false).setBiome(this));
		// The Demon Eye checks only w.func_72935_r(), not the block beneath.
		entities.add(new SurfaceBiomeEntity(.2F, (w, p) -> !w.func_72935_r(), EntityDemonEye::new, true).setBiome(this));
	}
}
