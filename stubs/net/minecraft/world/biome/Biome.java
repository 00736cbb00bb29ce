// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.world.biome;

import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * A biome, known by its registry name; its id is the one the biome registry gave it.
 */
public class Biome extends IForgeRegistryEntry.Impl<Biome>
{
	public Biome(Biome.BiomeProperties properties)
	{
	}
	
	/**
	 * The id in the biome registry, or -1 for a biome not registered.
	 */
	public static int func_185362_a(Biome biome)
	{
		return ForgeRegistries.BIOMES instanceof ForgeRegistry ? ((ForgeRegistry<Biome>) ForgeRegistries.BIOMES).getID(biome) : -1;
	}
	
	public static class BiomeProperties
	{
		public BiomeProperties(String nameIn)
		{
		}
	}
	
	public static class SpawnListEntry
	{
	}
}
