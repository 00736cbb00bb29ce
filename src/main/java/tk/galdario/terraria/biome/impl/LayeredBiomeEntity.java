/*
 * Describes one living entity that a biome may spawn, and limits it to a single world layer. A
 * caller tests canSpawnIn and then calls createPositioned, which builds the entity from the
 * factory and centres it in the block. transformPosition returns the position unchanged.
 * getSpawnWeight passes the base weight and the world through weightTransformer. Each setter
 * returns this for chaining and replaces the earlier filter rather than combining with it.
 */
package tk.galdario.terraria.biome.impl;

import java.util.Collection;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.world.EnumLayer;
import tk.galdario.terraria.biome.api.IBiomeEntityEntry;
import tk.galdario.terraria.biome.api.TerrariaBiome;
import tk.galdario.terraria.world.api.WorldgenHelper;

public class LayeredBiomeEntity implements IBiomeEntityEntry
{
	public final EnumLayer layer;
	public final float weight;
	public final Function<World, EntityLivingBase> factory;
	public final BiPredicate<World, BlockPos> spawnable;
	public final boolean hostile;
	/**
	 * Identity by default, so with no transformer set getSpawnWeight returns weight exactly.
	 */
	protected BiFunction<Float, World, Float> weightTransformer = (f, w) -> f;
	/**
	 * Accepts every biome until a setBiome overload replaces it.
	 */
	protected Predicate<TerrariaBiome> biome = b -> true;
	
	public LayeredBiomeEntity(EnumLayer layer, boolean daytime, boolean nighttime, float weight, Function<World, EntityLivingBase> factory, boolean hostile)
	{
		// The lambda calls func_72935_r on every test, not once at construction, so the (true,
		// false) arguments give an entry that passes only while that call returns true.
		this(layer, weight, (world, pos) -> world.func_72935_r() ? daytime : nighttime, factory, hostile);
	}
	
	public LayeredBiomeEntity(EnumLayer layer, float weight, BiPredicate<World, BlockPos> spawnable, Function<World, EntityLivingBase> factory, boolean hostile)
	{
		this.layer = layer;
		this.weight = weight;
		this.factory = factory;
		this.spawnable = spawnable;
		this.hostile = hostile;
	}

	public LayeredBiomeEntity setWeightTransformer(BiFunction<Float, World, Float> weightTransformer)
	{
		this.weightTransformer = weightTransformer;
		return this;
	}

	public LayeredBiomeEntity setBiome(Predicate<TerrariaBiome> biome)
	{
		this.biome = biome;
		return this;
	}

	public LayeredBiomeEntity setBiome(TerrariaBiome biome)
	{
		// Compares references, so only that exact instance matches.
		this.biome = b -> b == biome;
		return this;
	}

	public LayeredBiomeEntity setBiome(Collection<TerrariaBiome> biomes)
	{
		this.biome = biomes::contains;
		return this;
	}

	@Override
	public EntityLivingBase createPositioned(World world, BlockPos pos)
	{
		EntityLivingBase base = factory.apply(world);
		if(base != null)
			base.func_70634_a(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5);
		return base;
	}

	@Override
	public BlockPos transformPosition(World world, BlockPos initialPos)
	{
		return initialPos;
	}

	@Override
	public boolean canSpawnIn(World world, BlockPos pos, TerrariaBiome biome)
	{
		// && short-circuits left to right, so WorldgenHelper is consulted only after the other
		// three checks pass.
		return world.func_175623_d(pos) && this.biome.test(biome) && spawnable.test(world, pos) && WorldgenHelper.getWorldLayer(world, pos) == layer;
	}
	
	@Override
	public float getSpawnWeight(World world, BlockPos pos, TerrariaBiome biome)
	{
		return weightTransformer.apply(weight, world);
	}
	
	@Override
	public boolean isHostile()
	{
		return hostile;
	}
}
