/*
 * Holds one instance of each biome as a static constant and registers them with
 * TerrariaBiomeRegistry through the init caller, which wraps registerBiomes. Registration finds
 * the biomes by reflection, so a new biome constant is picked up without editing registerBiomes.
 */
package tk.galdario.terraria.init;

import com.galdario.hammercore.utils.OnetimeCaller;
import com.galdario.hammercore.utils.base.Cast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import tk.galdario.terraria.biome.BiomeCorruption;
import tk.galdario.terraria.biome.BiomeCrimson;
import tk.galdario.terraria.biome.BiomeDesert;
import tk.galdario.terraria.biome.BiomeForest;
import tk.galdario.terraria.biome.BiomeJungle;
import tk.galdario.terraria.biome.BiomeOcean;
import tk.galdario.terraria.biome.BiomeSnow;
import tk.galdario.terraria.biome.BiomeSpace;
import tk.galdario.terraria.biome.BiomeUnderworld;
import tk.galdario.terraria.biome.api.TerrariaBiome;
import tk.galdario.terraria.biome.api.TerrariaBiomeRegistry;

public class BiomesTC
{	
	public static final BiomeForest FOREST = new BiomeForest();
	public static final BiomeSnow SNOW = new BiomeSnow();
	public static final BiomeDesert DESERT = new BiomeDesert();
	public static final BiomeUnderworld UNDERWORLD = new BiomeUnderworld();
	public static final BiomeCorruption CORRUPTION = new BiomeCorruption();
	public static final BiomeCrimson CRIMSON = new BiomeCrimson();
	public static final BiomeOcean OCEAN = new BiomeOcean();
	public static final BiomeSpace SPACE = new BiomeSpace();
	public static final BiomeJungle JUNGLE = new BiomeJungle();
	
	/**
	 * Static initializers run in textual order, so every biome field above is already set by the
	 * time this caller exists.
	 */
	public static final OnetimeCaller init = new OnetimeCaller(BiomesTC::registerBiomes);
	
	private static void registerBiomes()
	{
		// Class.getDeclaredFields returns fields in no guaranteed order, so registration order
		// cannot be relied on. Only static fields whose declared type is a TerrariaBiome are
		// registered.
		for(Field f : BiomesTC.class.getDeclaredFields())
			if(Modifier.isStatic(f.getModifiers()))
				if(TerrariaBiome.class.isAssignableFrom(f.getType()))
					try
					{
						TerrariaBiomeRegistry.registerBiome(Cast.cast(f.get(null)));
					} catch(IllegalAccessException | IllegalArgumentException e)
					{
						// A field that cannot be read is printed and skipped, and the remaining
						// biomes still register.
						e.printStackTrace();
					}
	}
}
