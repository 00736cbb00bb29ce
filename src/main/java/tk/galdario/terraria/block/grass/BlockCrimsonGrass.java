/*
 * Defines crimson grass, the BlockCorruptedGrass counterpart using bloody grass, vicious
 * mushrooms, crimson thorny bushes and a shade tree. It infects dirt, and in hardmode other
 * dirt-based grasses. Random ticks spread the curse and may sprout plants above; population places
 * the plants or a tree. Both paths cap growth by counting matching plants in the 9×9×9 box around
 * the position above.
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

public class BlockCrimsonGrass
		extends BlockTerrariaGrass
{
	public BlockCrimsonGrass()
	{
		func_149663_c("crimson_grass");
		// Matches DIRT, or, only in hardmode, another BlockTerrariaGrass that is not this block
		// and whose getInfectable() is also DIRT. Forest grass qualifies under that rule; glowing
		// grass, on MUD_BLOCK, does not.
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
		// Called on every tick, whether or not the 1-in-8 growth roll below succeeds.
		WorldBiomeType.createCurseFrom(worldIn, pos);
		if(rand.nextInt(8) == 0)
			if(worldIn.func_175623_d(pos.func_177984_a()) && worldIn.isSideSolid(pos, EnumFacing.UP))
			{
				BlockPos up = pos.func_177984_a();
				int counted = 0;
				// Scans all 729 offsets around up, unbounded by any cube, and counts only
				// BLOODY_GRASS.
				for(int x = -4; x <= 4; ++x)
					for(int y = -4; y <= 4; ++y)
						for(int z = -4; z <= 4; ++z)
							if(worldIn.func_180495_p(up.func_177982_a(x, y, z)).func_177230_c() == BlocksTC.BLOODY_GRASS)
								++counted;
				// Growth stops at 10 or more. Crimson thorny bushes need fewer than 5 nearby plus
				// a 1-in-12 roll; otherwise a 1-in-40 roll gives a vicious mushroom, and bloody
				// grass otherwise.
				if(counted < 10)
					worldIn.func_180501_a(pos.func_177984_a(), counted < 5 && worldIn.field_73012_v.nextInt(12) == 0 ? BlocksTC.CRIMSON_THORNY_BUSHES.func_176223_P()
							: (worldIn.field_73012_v.nextInt(40) == 0 ? BlocksTC.MUSHROOM_VICIOUS : BlocksTC.BLOODY_GRASS).createGrassState(worldIn, up), 18);
			}
	}
	
	@Override
	public void populateTopSoil(ICube cube, BlockPos pos)
	{
		World worldIn = cube.getWorld();
		// randomBias is the first value drawn from the population Random; later rolls depend on
		// that order.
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
						// Population counts only positions inside the cube and includes vicious
						// mushrooms, unlike the tick path.
						if(cube.containsBlockPos(npos) && (worldIn.func_180495_p(npos).func_177230_c() == BlocksTC.BLOODY_GRASS || worldIn.func_180495_p(npos).func_177230_c() == BlocksTC.MUSHROOM_VICIOUS))
							++counted;
					}
			// The shade tree roll is 1 in (144 + randomBias), between 1/144 and 1/233. It also
			// needs both footprint corners (-1,0,-1) and (1,0,1) from up inside the cube, and up's
			// func_177956_o() at least WorldgenHelper.getSurfaceY.
			if(rand.nextInt(144 + randomBias) == 0 && cube.containsBlockPos(up.func_177982_a(-1, 0, -1)) && cube.containsBlockPos(up.func_177982_a(1, 0, 1)) && up.func_177956_o() >= WorldgenHelper.getSurfaceY(worldIn, pos))
				BlocksTC.SHADE_TREE.generateTree(worldIn, up);
			else if(counted < 10 && rand.nextInt(5) == 0 && pos.func_177956_o() >= 16)
			{
				IBlockState bush = null;
				// bush records the chosen state only when thorny bushes win the conditional, which
				// is what gates the loop below.
				worldIn.func_180501_a(pos.func_177984_a(), counted < 5 && rand.nextInt(12) == 0 ? (bush = BlocksTC.CRIMSON_THORNY_BUSHES.func_176223_P())
						: (rand.nextInt(40) == 0 ? BlocksTC.MUSHROOM_VICIOUS : BlocksTC.BLOODY_GRASS).createGrassState(worldIn, up), 18);
				if(bush != null)
					for(int i = 0; i < 36; ++i)
						bush.func_177230_c().func_180645_a(worldIn, pos.func_177984_a(), bush, new Random(i * 31L + Coords.coordsSeedHash(worldIn.func_72905_C(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())));
			}
		}
	}
}
