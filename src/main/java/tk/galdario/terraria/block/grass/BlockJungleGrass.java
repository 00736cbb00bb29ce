/*
 * Jungle grass that spreads over mud. On a tick it first runs the shared spread step, then may put
 * a plant on the free cell `up`: thorny bushes, life fruit, spores or a jungle grass plant, with
 * none placed once 20 or more plants crowd a 9x9x9 box. When the planting conditions fail, it may
 * grow a jungle vine instead. Cube population makes a similar choice from a position-seeded Random
 * and can also place a jungle tree.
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

import tk.galdario.terraria.api.world.EnumLayer;
import tk.galdario.terraria.api.world.IntRangePredicate;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.init.BlocksTC;

public class BlockJungleGrass extends BlockTerrariaGrass
{
	public BlockJungleGrass()
	{
		func_149663_c("jungle_grass");
	}
	
	@Override
	public Block getInfectable()
	{
		return BlocksTC.MUD_BLOCK;
	}
	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		// Spreading, or reverting to mud, runs first; the plant logic below still runs in this
		// call even if pos has just turned back into mud.
		super.func_180650_b(worldIn, pos, state, rand);
		
		if(worldIn.field_72995_K)
			return;
		
		// The vine roll in the else branch is tried whenever any test here fails, including a lost
		// 1-in-8 roll.
		if(rand.nextInt(8) == 0 && worldIn.func_175623_d(pos.func_177984_a()) && worldIn.isSideSolid(pos, EnumFacing.UP))
		{
			BlockPos up = pos.func_177984_a();
			
			int counted = 0;
			// Counts plants in the 729 cells within 4 of up; 20 or more stops all planting, and
			// under 5 makes thorny bushes possible.
			for(int x = -4; x <= 4; ++x)
				for(int y = -4; y <= 4; ++y)
					for(int z = -4; z <= 4; ++z)
						if(worldIn.func_180495_p(up.func_177982_a(x, y, z)).func_177230_c() == BlocksTC.JUNGLE_GRASS_PLANT)
							++counted;
			
			if(counted < 20)
			{
				WorldDataTC wd = WorldDataTC.get(worldIn);
				
				// This roll draws from worldIn.field_73012_v, not rand, at 1 in 12.
				if(counted < 5 && worldIn.field_73012_v.nextInt(12) == 0)
				{
					IBlockState bush = null;
					worldIn.func_180501_a(up, bush = BlocksTC.JUNGLE_THORNY_BUSHES.func_176223_P(), 18);
					// Calls func_180645_a 36 times, each with a Random seeded from i * 31 plus a
					// hash of the world seed and pos, so the result repeats for a given world and
					// position.
					if(bush != null)
						for(int i = 0; i < 36; ++i)
							bush.func_177230_c().func_180645_a(worldIn, up, bush, new Random(i * 31L + Coords.coordsSeedHash(worldIn.func_72905_C(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())));
					return;
				}
				
				if(wd != null && rand.nextInt(100) == 0 && wd.hardmode && pos.func_177956_o() < 75)
				{
					worldIn.func_180501_a(up, BlocksTC.LIFE_FRUIT.func_176223_P(), 18);
					return;
				}
				// Spores in the tick need pos y below 0 and a 1-in-90 roll.
				if(rand.nextInt(90) == 0 && pos.func_177956_o() < 0)
				{
					worldIn.func_180501_a(up, BlocksTC.JUNGLE_SPORES.createGrassState(worldIn, up), 18);
					return;
				}
				
				worldIn.func_180501_a(up, BlocksTC.JUNGLE_GRASS_PLANT.createGrassState(worldIn, up), 18);
			}
		} else if(rand.nextInt(10) == 0 && worldIn.isSideSolid(pos, EnumFacing.DOWN))
			BlocksTC.VINE_JUNGLE.growFrom(worldIn, pos);
	}
	
	@Override
	public void populateTopSoil(ICube cube, BlockPos pos)
	{
		World worldIn = cube.getWorld();
		// Every roll below draws from one sequence seeded by the world seed and pos, so results
		// repeat; adding or reordering a roll changes what a given seed generates.
		Random rand = getPopulationRandom(worldIn, pos);
		
		// Puts the tree chance between 1 in 85 and 1 in 174; for example, extraChance 15 gives 1
		// in 100.
		int extraChance = rand.nextInt(90);
		
		if(worldIn.func_175623_d(pos.func_177984_a()))
		{
			BlockPos up = pos.func_177984_a();
			
			int counted = 0;
			for(int x = -4; x <= 4; ++x)
				for(int y = -4; y <= 4; ++y)
					for(int z = -4; z <= 4; ++z)
					{
						BlockPos npos = up.func_177982_a(x, y, z);
						Block block;
						// Only cells inside this cube are read, and life fruit and spores count as
						// well as grass plants.
						if(cube.containsBlockPos(npos) && ((block = worldIn.func_180495_p(npos).func_177230_c()) == BlocksTC.JUNGLE_GRASS_PLANT || block == BlocksTC.LIFE_FRUIT || block == BlocksTC.JUNGLE_SPORES))
							++counted;
					}
			
			// Trees only grow when the neighbouring corners lie inside this cube
			if(rand.nextInt(85 + extraChance) == 0 && cube.containsBlockPos(up.func_177982_a(-1, 0, -1)) && cube.containsBlockPos(up.func_177982_a(1, 0, 1)))
				BlocksTC.JUNGLE_TREE.generateTree(worldIn, up);
			else if(counted < 20 && rand.nextInt(5) == 0)
			{
				WorldDataTC wd = WorldDataTC.get(worldIn);
				
				// Both ranges are null without world data; the life fruit test reaches caverns
				// only after wd != null, and the spore test checks caverns itself.
				IntRangePredicate caverns = wd != null ? wd.getWorldSize().getLayerSpread(EnumLayer.CAVERNS) : null;
				IntRangePredicate underground = wd != null ? wd.getWorldSize().getLayerSpread(EnumLayer.UNDERGROUND) : null;
				
				if(counted < 5 && rand.nextInt(12) == 0)
				{
					worldIn.func_180501_a(up, BlocksTC.JUNGLE_THORNY_BUSHES.func_176223_P(), 18);
					return;
				}
				
				if(wd != null && rand.nextInt(100) == 0 && wd.hardmode && caverns.test(pos.func_177956_o()))
				{
					worldIn.func_180501_a(up, BlocksTC.LIFE_FRUIT.func_176223_P(), 18);
					return;
				}
				// Unlike the tick's y below 0 rule, spores here need pos y in the caverns or the
				// underground layer.
				if(rand.nextInt(90) == 0 && caverns != null && (caverns.test(pos.func_177956_o()) || underground.test(pos.func_177956_o())))
				{
					worldIn.func_180501_a(up, BlocksTC.JUNGLE_SPORES.createGrassState(worldIn, up), 18);
					return;
				}
				
				worldIn.func_180501_a(up, BlocksTC.JUNGLE_GRASS_PLANT.createGrassState(worldIn, up), 18);
			}
		}
	}
}
