/*
 * Describes a surface entity that may spawn only during a blood moon. The constructor appends a
 * test of WorldDataTC's bloodMoon flag to the predicate it is given, so every spawnable check also
 * reads that world data. transformPosition passes the candidate position through func_175645_m.
 * canSpawnIn then tests the biome filter and the combined predicate, with no layer or
 * func_175623_d check. Weight and creation work as in the other entries.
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

import tk.galdario.terraria.biome.api.IBiomeEntityEntry;
import tk.galdario.terraria.biome.api.TerrariaBiome;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;

public class SurfaceBMBiomeEntity implements IBiomeEntityEntry
{
	public final float weight;
	public final Function<World, EntityLivingBase> factory;
	public final BiPredicate<World, BlockPos> spawnable;
	public final boolean hostile;
	protected BiFunction<Float, World, Float> weightTransformer = (f, w) -> f;
	protected Predicate<TerrariaBiome> biome = b -> true;
	
	public SurfaceBMBiomeEntity(float weight, Function<World, EntityLivingBase> factory, boolean hostile)
	{
		// With no condition of its own, the entry depends only on the blood moon flag added below.
		this(weight, (world, pos) -> true, factory, hostile);
	}
	
	public SurfaceBMBiomeEntity(float weight, BiPredicate<World, BlockPos> spawnable, Function<World, EntityLivingBase> factory, boolean hostile)
	{
		this.weight = weight;
		this.factory = factory;
		// and() runs the given predicate first and reads WorldDataTC only if that predicate
		// passes. The stored field is therefore not the argument itself.
		this.spawnable = spawnable.and((world, pos) -> WorldDataTC.get(world).bloodMoon);
		this.hostile = hostile;
	}

	public SurfaceBMBiomeEntity setWeightTransformer(BiFunction<Float, World, Float> weightTransformer)
	{
		this.weightTransformer = weightTransformer;
		return this;
	}

	public SurfaceBMBiomeEntity setBiome(Predicate<TerrariaBiome> biome)
	{
		this.biome = biome;
		return this;
	}

	public SurfaceBMBiomeEntity setBiome(TerrariaBiome biome)
	{
		this.biome = b -> b == biome;
		return this;
	}

	public SurfaceBMBiomeEntity setBiome(Collection<TerrariaBiome> biomes)
	{
		this.biome = biomes::contains;
		// The method reference is bound to this collection, so later changes to it change which
		// biomes match.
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
		// Unlike the layered entry, the spawn position is moved before canSpawnIn sees it.
		return world.func_175645_m(initialPos);
	}

	@Override
	public boolean canSpawnIn(World world, BlockPos pos, TerrariaBiome biome)
	{
		return this.biome.test(biome) && spawnable.test(world, pos);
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
