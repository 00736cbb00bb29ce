/*
 * Describes a surface entity whose spawning is filtered and then decided by a random roll. The
 * day/night constructor builds a predicate on TerrariaCraft.isDaytime that is evaluated at each
 * test. transformPosition passes the position through func_175645_m. canSpawnIn checks the biome,
 * the predicate and then a roll against weight. Because weight also feeds getSpawnWeight, it acts
 * twice: once as the roll threshold and once as the base of the transformed spawn weight.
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

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.biome.api.IBiomeEntityEntry;
import tk.galdario.terraria.biome.api.TerrariaBiome;

public class SurfaceBiomeEntity implements IBiomeEntityEntry
{
	public final float weight;
	public final Function<World, EntityLivingBase> factory;
	public final BiPredicate<World, BlockPos> spawnable;
	public final boolean hostile;
	protected BiFunction<Float, World, Float> weightTransformer = (f, w) -> f;
	protected Predicate<TerrariaBiome> biome = b -> true;
	
	public SurfaceBiomeEntity(boolean daytime, boolean nighttime, float weight, Function<World, EntityLivingBase> factory, boolean hostile)
	{
		// With (true, false) the entry spawns only by day. With (false, false) the predicate never
		// passes.
		this(weight, (world, pos) -> TerrariaCraft.isDaytime(world) ? daytime : nighttime, factory, hostile);
	}
	
	public SurfaceBiomeEntity(float weight, BiPredicate<World, BlockPos> spawnable, Function<World, EntityLivingBase> factory, boolean hostile)
	{
		this.weight = weight;
		this.factory = factory;
		this.spawnable = spawnable;
		this.hostile = hostile;
	}

	public SurfaceBiomeEntity setWeightTransformer(BiFunction<Float, World, Float> weightTransformer)
	{
		this.weightTransformer = weightTransformer;
		return this;
	}

	public SurfaceBiomeEntity setBiome(Predicate<TerrariaBiome> biome)
	{
		this.biome = biome;
		return this;
	}

	public SurfaceBiomeEntity setBiome(TerrariaBiome biome)
	{
		this.biome = b -> b == biome;
		return this;
	}

	public SurfaceBiomeEntity setBiome(Collection<TerrariaBiome> biomes)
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
		return world.func_175645_m(initialPos);
	}

	@Override
	public boolean canSpawnIn(World world, BlockPos pos, TerrariaBiome biome)
	{
		// The roll comes last, so the world's random generator is drawn from only when both
		// filters pass. nextFloat is in [0, 1): weight 0.25 passes about a quarter of the time,
		// and a weight of 1 or more always passes.
		return this.biome.test(biome) && spawnable.test(world, pos) && world.field_73012_v.nextFloat() <= weight;
	}
	
	@Override
	public float getSpawnWeight(World world, BlockPos pos, TerrariaBiome biome)
	{
		// The roll in canSpawnIn uses the raw weight, so a transformer changes this value but not
		// the roll.
		return weightTransformer.apply(weight, world);
	}
	
	@Override
	public boolean isHostile()
	{
		return hostile;
	}
}
