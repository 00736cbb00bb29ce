/*
 * Defines forest grass on dirt. Random ticks may sprout grass, a daybloom or a mushroom when the
 * area is not crowded, or otherwise grow a normal vine. World population places a forest tree, a
 * random surface decoration, or the same plants. Population draws from a per-thread Random
 * reseeded from the world and position, so generation at one spot is repeatable.
 */
package tk.galdario.terraria.block.grass;

import com.galdario.hammercore.utils.ListUtils;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.blocks.BlockMaterial;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.world.api.WorldgenHelper;

public class BlockForestGrass
		extends BlockTerrariaGrass
{
	public BlockForestGrass()
	{
		func_149663_c("forest_grass");
	}
	
	@Override
	public boolean func_189872_a(IBlockState state, Entity entityIn)
	{
		// Returns true only for EntityPlayer instances.
		return entityIn instanceof EntityPlayer;
	}
	
	@Override
	public Block getInfectable()
	{
		return BlocksTC.DIRT;
	}
	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		super.func_180650_b(worldIn, pos, state, rand);
		// All three checks form one condition, so the vine branch runs whenever any of them fails,
		// including when the 1-in-8 roll succeeds but a later check does not.
		if(rand.nextInt(8) == 0 && worldIn.func_175623_d(pos.func_177984_a()) && worldIn.isSideSolid(pos, EnumFacing.UP))
		{
			BlockPos up = pos.func_177984_a();
			int counted = 0;
			// Walks the 9×9×9 box from up-4 to up+4 on each axis and counts GRASS, DAYBLOOM and
			// MUSHROOM.
			for(BlockPos.MutableBlockPos npos : BlockPos.func_177975_b(up.func_177982_a(-4, -4, -4), up.func_177982_a(4, 4, 4)))
			{
				Block b = worldIn.func_180495_p(npos).func_177230_c();
				if(b == BlocksTC.GRASS || b == BlocksTC.DAYBLOOM || b == BlocksTC.MUSHROOM)
					++counted;
			}
			if(counted < 10)
				worldIn.func_180501_a(pos.func_177984_a(), (worldIn.field_73012_v.nextInt(300) == 0 ? BlocksTC.DAYBLOOM : (worldIn.field_73012_v.nextInt(80) == 0 ? BlocksTC.MUSHROOM : BlocksTC.GRASS)).createGrassState(worldIn, up), 18);
		}else if(rand.nextInt(10) == 0)
		{
			if(worldIn.isSideSolid(pos, EnumFacing.DOWN))
				BlocksTC.VINE_NORMAL.growFrom(worldIn, pos);
		}
	}
	
	/**
	 * One Random per thread, so threads never share its state. Each getPopulationRandom call
	 * reseeds and returns the same instance, so a caller must finish its draws before calling
	 * again.
	 */
	ThreadLocal<Random> localRand = ThreadLocal.withInitial(Random::new);
	
	@Override
	public Random getPopulationRandom(World world, BlockPos pos)
	{
		Random rand = localRand.get();
		rand.setSeed(Coords.coordsSeedHash(world.func_72905_C(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
		return rand;
	}
	
	@Override
	public void populateTopSoil(ICube cube, BlockPos pos)
	{
		World worldIn = cube.getWorld();
		Random rand = getPopulationRandom(worldIn, pos);
		int randomBias = rand.nextInt(90);
		if(worldIn.func_175623_d(pos.func_177984_a()))
		{
			BlockPos up = pos.func_177984_a();
			int counted = 0;
			for(BlockPos.MutableBlockPos npos : BlockPos.func_177975_b(up.func_177982_a(-4, -4, -4), up.func_177982_a(4, 4, 4)))
				if(cube.containsBlockPos(npos))
				{
					Block b = worldIn.func_180495_p(npos).func_177230_c();
					if(b == BlocksTC.GRASS || b == BlocksTC.DAYBLOOM || b == BlocksTC.MUSHROOM)
						++counted;
				}
			// The tree chance is 1 in (85 + randomBias), so between 1/85 and 1/174, with the same
			// cube-corner and surface checks as the other grasses.
			if(rand.nextInt(85 + randomBias) == 0 && cube.containsBlockPos(up.func_177982_a(-1, 0, -1)) && cube.containsBlockPos(up.func_177982_a(1, 0, 1)) && up.func_177956_o() >= WorldgenHelper.getSurfaceY(worldIn, pos))
				BlocksTC.FOREST_TREE.generateTree(worldIn, up);
			else if(rand.nextInt(45) == 0)
			{
				Block blk = ListUtils.random(BlockMaterial.SURFACE_DECOR.getBlocks(), rand);
				worldIn.func_180501_a(pos.func_177984_a(), blk.func_176223_P(), 18);
			}else if(counted < 10 && rand.nextInt(5) == 0 && pos.func_177956_o() >= 16)
				worldIn.func_180501_a(pos.func_177984_a(), (rand.nextInt(300) == 0 ? BlocksTC.DAYBLOOM : (rand.nextInt(80) == 0 ? BlocksTC.MUSHROOM : BlocksTC.GRASS)).createGrassState(worldIn, up), 18);
		}
	}
}
