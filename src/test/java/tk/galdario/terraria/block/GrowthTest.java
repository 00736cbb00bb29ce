/*
 * Checks plant growth and grass spread. A patch of dayblooms gets faster random ticks from the
 * world's game rule. The grass tests instead call the block's random tick directly, with a Random
 * whose nextInt always returns 0. The game rule is restored in a finally block, so later tests run
 * at the usual rate.
 */
package tk.galdario.terraria.block;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static tk.galdario.terraria.block.BlockKit.at;
import static tk.galdario.terraria.block.BlockKit.w;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.block.plants.BlockDaybloom;
import tk.galdario.terraria.init.BlocksTC;

public class GrowthTest
{
	/**
	 * The random tick the world gives the block at pos, with a random whose chances always pass.
	 */
	static void randomTick(BlockPos pos)
	{
		// Only nextInt(int) is overridden. Any other draw from this Random, such as nextFloat,
		// still comes out at random.
		IBlockState state = w().func_180495_p(pos);
		state.func_177230_c().func_180645_a(w(), pos, state, new Random()
		{
			@Override
			public int nextInt(int bound)
			{
				return 0;
			}
		});
	}
	
	@Test
	public void daybloomsPlantedOnGrassGrowWithTheWorldsTicks()
	{
		// A 16 by 16 patch, with grass on the corner's layer and dayblooms on the layer above it.
		BlockPos corner = new BlockPos(3200, 112, -3200), from = corner.func_177984_a(), to = corner.func_177982_a(15, 1, 15);
		EntityPlayerMP p = BlockKit.player();
		TestHost.run(() -> {
			BlockKit.fill(corner, corner.func_177982_a(15, 0, 15), BlocksTC.GRASS_FOREST);
			BlockKit.fill(from, to, BlocksTC.DAYBLOOM);
			// The player is moved to the middle of the patch, just above the plants.
			p.func_70634_a(corner.func_177958_n() + 8, corner.func_177956_o() + 2, corner.func_177952_p() + 8);
			// A random tick speed of 64 makes growth likely within ten ticks, and the finally puts
			// it back to 3.
			w().func_82736_K().func_82764_b("randomTickSpeed", "64");
		});
		try
		{
			TestHost.tick(10);
		} finally
		{
			TestHost.run(() -> w().func_82736_K().func_82764_b("randomTickSpeed", "3"));
		}
		TestHost.run(() -> {
			int grown = 0;
			for(BlockPos pos : BlockPos.func_177980_a(from, to))
				grown += w().func_180495_p(pos).func_177229_b(BlockDaybloom.AGE);
			assertTrue(grown > 0);
		});
	}
	
	@Test
	public void grassSpreadsOntoDirtWithAnOpenSide()
	{
		BlockPos grass = new BlockPos(3210, 120, -3010), dirt = grass.func_177972_a(EnumFacing.EAST);
		TestHost.run(() -> {
			BlockKit.put(grass, BlocksTC.GRASS_FOREST);
			BlockKit.put(dirt, BlocksTC.DIRT);
			// Dirt to the east with open air around it must turn to grass from a single tick.
			randomTick(grass);
			assertSame(BlocksTC.GRASS_FOREST, at(dirt));
		});
	}
	
	@Test
	public void grassShutInOnAllSidesTurnsBackIntoDirt()
	{
		BlockPos grass = new BlockPos(3214, 120, -3010);
		TestHost.run(() -> {
			// A 3 by 3 by 3 stone cube whose centre becomes grass, so every side of the grass is
			// covered.
			BlockKit.fill(grass.func_177982_a(-1, -1, -1), grass.func_177982_a(1, 1, 1), BlocksTC.STONE);
			BlockKit.put(grass, BlocksTC.GRASS_FOREST);
			randomTick(grass);
			assertSame(BlocksTC.DIRT, at(grass));
		});
	}
}
