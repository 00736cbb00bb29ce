package tk.galdario.terraria.biome.api;

import it.unimi.dsi.fastutil.objects.Object2IntArrayMap;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;

/**
 * Posted during biome resolution. The occurrence map is the caller's live map, so entries a
 * listener adds are counted in the result.
 */
public class BiomeSelectEvent extends WorldEvent
{
	final BlockPos pos, actualPos;
	final int rad;
	/**
	 * Null until a listener sets it, meaning no override.
	 */
	TerrariaBiome biome;
	final Object2IntArrayMap<TerrariaBiome> occurences;

	public BiomeSelectEvent(World world, BlockPos pos, BlockPos actualPos, int radius, Object2IntArrayMap<TerrariaBiome> occurences)
	{
		super(world);
		this.pos = pos;
		this.actualPos = actualPos;
		this.rad = radius;
		this.occurences = occurences;
	}

	/**
	 * Biomes will be found in the specified region
	 */
	public Object2IntArrayMap<TerrariaBiome> getOccurences()
	{
		return occurences;
	}

	/**
	 * Gets the actual position, unchanged by cube generator
	 * perspective change (temp. value get temp. biome)
	 */
	public BlockPos getActualPosition()
	{
		return actualPos;
	}

	/**
	 * Gets the position, after perspective change (temp. value get temp. biome)
	 * This position is used to get the biome data
	 */
	public BlockPos getPosition()
	{
		return pos;
	}

	/**
	 * The radius the search will include. Default is {@code 12}
	 */
	public int getRadius()
	{
		return rad;
	}

	/**
	 * Get the curently overriden biome
	 */
	public TerrariaBiome getOverridenBiome()
	{
		return biome;
	}

	/**
	 * Set a biome in order to override the
	 * result of the biome resolve
	 */
	public void setOverridenBiome(TerrariaBiome biome)
	{
		this.biome = biome;
	}
}
