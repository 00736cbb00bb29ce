/*
 * Defines corrupted grass, which infects dirt and, in hardmode, other grass types that also sit on
 * dirt. Each random tick spreads the curse and may sprout dead grass, a vile mushroom or thorny
 * bushes above the block. World population places those same plants or a corrupted tree. Both
 * paths stop growth when too many matching plants are counted in a 9×9×9 box around the position
 * above.
 */
package tk.galdario.terraria.block.grass;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.world.WorldBiomeType;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.world.api.WorldgenHelper;

public class BlockCorruptedGrass
		extends BlockTerrariaGrass
{
	public BlockCorruptedGrass()
	{
		func_149663_c("corrupted_grass");
		// The predicate accepts DIRT itself. Only while WorldDataTC reports hardmode, it also
		// accepts any other BlockTerrariaGrass whose getInfectable() is DIRT, such as
		// BlockForestGrass. BlockGlowingGrass (MUD_BLOCK) and this block never match.
		this.infectable = (loc, state) -> state.func_177230_c() == getInfectable() || //
				(WorldDataTC.get(loc.getWorld()).hardmode && state.func_177230_c() instanceof BlockTerrariaGrass && state.func_177230_c() != this
						&& (((BlockTerrariaGrass) state.func_177230_c()).getInfectable() == getInfectable()));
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
		// Runs on every tick, before and regardless of the 1-in-8 roll below.
		WorldBiomeType.createCurseFrom(worldIn, pos);
		if(rand.nextInt(8) == 0)
			if(worldIn.func_175623_d(pos.func_177984_a()) && worldIn.isSideSolid(pos, EnumFacing.UP))
			{
				BlockPos up = pos.func_177984_a();
				int counted = 0;
				// Counts only DEAD_GRASS over all 729 offsets from -4 to 4 around up, with no cube
				// bound.
				for(int x = -4; x <= 4; ++x)
					for(int y = -4; y <= 4; ++y)
						for(int z = -4; z <= 4; ++z)
							if(worldIn.func_180495_p(up.func_177982_a(x, y, z)).func_177230_c() == BlocksTC.DEAD_GRASS)
								++counted;
				// With 10 or more nearby, nothing grows. Below 5, a 1-in-12 roll picks thorny
				// bushes; otherwise a 1-in-40 roll picks a vile mushroom, and dead grass is the
				// fallback. From 5 to 9, bushes are never chosen.
				if(counted < 10)
					worldIn.func_180501_a(pos.func_177984_a(), counted < 5 && worldIn.field_73012_v.nextInt(12) == 0 ? BlocksTC.CORRUPT_THORNY_BUSHES.func_176223_P()
							: (worldIn.field_73012_v.nextInt(40) == 0 ? BlocksTC.MUSHROOM_VILE : BlocksTC.DEAD_GRASS).createGrassState(worldIn, up), 18);
			}
	}
	
	@Override
	public void populateTopSoil(ICube cube, BlockPos pos)
	{
		World worldIn = cube.getWorld();
		// The Random comes from getPopulationRandom and randomBias is drawn from it first, so
		// reordering any draw changes what each position generates.
		Random rand = getPopulationRandom(worldIn, pos);
		int randomBias = rand.nextInt(90);
		if(worldIn.func_175623_d(pos.func_177984_a()))
		{
			BlockPos up = pos.func_177984_a();
			int counted = 0;
			for(int x = -4; x <= 4; ++x)
				for(int y = -4; y <= 4; ++y)
					for(int z = -4; z <= 4; ++z)
					{
						BlockPos npos = up.func_177982_a(x, y, z);
						// Unlike the tick path, only positions inside this cube are counted, and
						// vile mushrooms count as well as dead grass.
						if(cube.containsBlockPos(npos) && (worldIn.func_180495_p(npos).func_177230_c() == BlocksTC.DEAD_GRASS || worldIn.func_180495_p(npos).func_177230_c() == BlocksTC.MUSHROOM_VILE))
							++counted;
					}
			// The tree chance is 1 in (144 + randomBias), so between 1/144 and 1/233. The offsets
			// (-1,0,-1) and (1,0,1) from up must both lie in the cube, and up's func_177956_o()
			// must not be below WorldgenHelper.getSurfaceY.
			if(rand.nextInt(144 + randomBias) == 0 && cube.containsBlockPos(up.func_177982_a(-1, 0, -1)) && cube.containsBlockPos(up.func_177982_a(1, 0, 1)) && up.func_177956_o() >= WorldgenHelper.getSurfaceY(worldIn, pos))
				BlocksTC.CORRUPTED_TREE.generateTree(worldIn, up);
			else if(counted < 10 && rand.nextInt(5) == 0 && pos.func_177956_o() >= 16)
			{
				IBlockState bush = null;
				// bush is assigned inside the conditional only when thorny bushes are chosen, so
				// it stays null for grass or mushrooms and the loop below is skipped.
				worldIn.func_180501_a(pos.func_177984_a(), counted < 5 && rand.nextInt(12) == 0 ? (bush = BlocksTC.CORRUPT_THORNY_BUSHES.func_176223_P())
						: (rand.nextInt(40) == 0 ? BlocksTC.MUSHROOM_VILE : BlocksTC.DEAD_GRASS).createGrassState(worldIn, up), 18);
				if(bush != null)
					for(int i = 0; i < 36; ++i)
						bush.func_177230_c().func_180645_a(worldIn, pos.func_177984_a(), bush, new Random(i * 31L + Coords.coordsSeedHash(worldIn.func_72905_C(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())));
			}
		}
	}
}
