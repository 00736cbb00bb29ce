/*
 * Tests the terrain made by the cube generator and by population: surface layers and the sea,
 * which ore of each pair appears, cave worms, variation in the dirt line, the spread of
 * decoration, caves with pots and chests, and biome ground. generated asks the generator for a new
 * cube primer and reads the raw terrain from it. at, load and getCubeFromCubeCoords go to the live
 * world, where loaded cubes are populated. All world access runs inside TestHost.run.
 */
package tk.galdario.terraria.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static tk.galdario.terraria.block.BlockKit.at;
import static tk.galdario.terraria.block.BlockKit.w;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.worldgen.CubePrimer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.api.blocks.AlternativeOre;
import tk.galdario.terraria.api.blocks.ICaveFormableBlock;
import tk.galdario.terraria.block.BlockKit;
import tk.galdario.terraria.block.simple.pots.BlockTerrariaPot;
import tk.galdario.terraria.block.tiles.storage.TileChest;
import tk.galdario.terraria.common.loot.TerraLootManager;
import tk.galdario.terraria.init.BiomesTC;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.world.api.CaveWormAPI;
import tk.galdario.terraria.world.api.SimplexSphereFormer;
import tk.galdario.terraria.world.api.WormConfig;
import tk.galdario.terraria.world.api.WorldgenHelper;
import tk.galdario.terraria.world.surface.TerrariaCubeGenerator;

public class WorldGenTest
{
	/**
	 * The block the generator makes at pos, before any population.
	 */
	static Block generated(BlockPos pos)
	{
		// Converts each block coordinate to its cube coordinate, generates that cube and reads the
		// block at pos from the returned primer rather than from the world, so blocks placed by
		// population or by other tests don't show.
		TerrariaCubeGenerator gen = WorldgenHelper.getCubeGenerator(w());
		return gen.generateCube(Coords.blockToCube(pos.func_177958_n()), Coords.blockToCube(pos.func_177956_o()), Coords.blockToCube(pos.func_177952_p())).getBlockState(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()).func_177230_c();
	}
	
	@Test
	public void theWorldTypeInSlotZeroLaysGrassOnDirtOnStoneAndASeaBeyondItsRim()
	{
		TestHost.run(() -> {
			TerrariaCubeGenerator gen = WorldgenHelper.getCubeGenerator(w());
			assertNotNull(gen);
			// getGenHeight gives the surface y of column 8, 8: grass must be there and dirt five
			// blocks below it, and at y -100 the raw generator must give stone.
			int surface = gen.getGenHeight(8, 8);
			assertSame(BlocksTC.GRASS_FOREST, at(new BlockPos(8, surface, 8)));
			assertSame(BlocksTC.DIRT, at(new BlockPos(8, surface - 5, 8)));
			assertSame(BlocksTC.STONE, generated(new BlockPos(8, -100, 8)));
			// At 3500, 0, -3500 the test expects water at y 0, air 40 blocks above and stone 150
			// blocks below in the raw terrain.
			BlockPos sea = new BlockPos(3500, 0, -3500);
			assertSame(Blocks.field_150355_j, at(sea));
			assertTrue(w().func_175623_d(sea.func_177981_b(40)));
			assertSame(BlocksTC.STONE, generated(sea.func_177979_c(150)));
		});
	}
	
	@Test
	public void theOresUnderTheSeaAreTheWorldsOwnOfEachPair()
	{
		TestHost.run(() -> {
			Set<Block> allowed = new HashSet<>();
			// allowed holds, for each of the four pairs, the ore this world's seed picks.
			for(AlternativeOre pair : new AlternativeOre[] { AlternativeOre.COPPER_TIN, AlternativeOre.IRON_LEAD, AlternativeOre.SILVER_TUNGSTEN, AlternativeOre.GOLD_PLATINUM })
				allowed.add(pair.forWorld(w().func_72905_C()));
			// Loaded as the server loads the cubes a player sees: populated.
			for(int x = 220; x <= 222; ++x)
				for(int y = -10; y <= -8; ++y)
					for(int z = -220; z <= -218; ++z)
						w().getCubeFromCubeCoords(x, y, z);
			Set<Block> found = new HashSet<>();
			// The cubes 220..222, -10..-8, -220..-218 loaded above hold exactly the blocks scanned
			// here: x 3520..3567 (220·16 to 222·16+15), y -160..-113 and z -3520..-3473.
			for(BlockPos pos : BlockPos.func_177980_a(new BlockPos(3520, -160, -3520), new BlockPos(3567, -113, -3473)))
				found.add(at(pos));
			// Only the eight ores of the pairs are kept; at least one must be found, and each one
			// found must be its pair's pick for this world.
			found.retainAll(Arrays.asList(BlocksTC.COPPER_ORE, BlocksTC.TIN_ORE, BlocksTC.IRON_ORE, BlocksTC.LEAD_ORE, BlocksTC.SILVER_ORE, BlocksTC.TUNGSTEN_ORE, BlocksTC.GOLD_ORE, BlocksTC.PLATINUM_ORE));
			assertFalse(found.isEmpty());
			assertTrue(allowed.containsAll(found));
		});
	}
	
	@Test
	public void aCaveWormDigsOnlyWhatItsConfigLetsItClear()
	{
		BlockPos centre = new BlockPos(3600, 45, -3600);
		TestHost.run(() -> {
			// Fills a 25 × 11 × 25 box with grass, then a wall of ash one block thick through its
			// middle at centre's z.
			BlockKit.fill(centre.func_177982_a(-12, -5, -12), centre.func_177982_a(12, 5, 12), BlocksTC.GRASS_FOREST);
			BlockKit.fill(centre.func_177982_a(-12, -5, 0), centre.func_177982_a(12, 5, 0), BlocksTC.ASH);
			// As the generator's caves: they clear cave-formable blocks below y 64.
			WormConfig config = new WormConfig(2, 3);
			// A fixed seed makes the worm follow the same path on every run.
			config.seedPicker = new Random(7);
			// Only positions below y 64 holding an ICaveFormableBlock may be cleared; the
			// assertions rely on the grass being such a block and the ash not.
			config.canClear = (world, pos) -> pos.func_177956_o() < 64 && world.func_180495_p(pos).func_177230_c() instanceof ICaveFormableBlock;
			SimplexSphereFormer former = CaveWormAPI.spawnCaveAt(w(), centre, 8, config);
			// The worm must have dug at least one of the two grass blocks beside the ash at
			// centre, every dug position must now be air, and every ash block must remain.
			assertTrue(former.dugPositions.contains(centre.func_177982_a(0, 0, 1)) || former.dugPositions.contains(centre.func_177982_a(0, 0, -1)));
			for(BlockPos pos : former.dugPositions)
				assertTrue(w().func_175623_d(pos));
			for(BlockPos pos : BlockPos.func_177980_a(centre.func_177982_a(-12, -5, 0), centre.func_177982_a(12, 5, 0)))
				assertSame(BlocksTC.ASH, at(pos));
		});
	}
	
	@Test
	public void theDirtLineVariesAlongBothXAndZ()
	{
		TestHost.run(() -> {
			TerrariaCubeGenerator gen = WorldgenHelper.getCubeGenerator(w());
			// Four cubes stacked at cube x 2, z 2, from cube y -2 to 1, give 64 block heights;
			// deepestDirt treats them as one column with index 0 at the bottom of cube -2.
			CubePrimer[] cubes = { gen.generateCube(2, -2, 2), gen.generateCube(2, -1, 2), gen.generateCube(2, 0, 2), gen.generateCube(2, 1, 2) };
			Set<Integer> alongX = new HashSet<>(), alongZ = new HashSet<>();
			// Samples 16 columns along x at z 0 and 16 along z at x 0.
			for(int i = 0; i < 16; ++i)
			{
				alongX.add(deepestDirt(cubes, i, 0));
				alongZ.add(deepestDirt(cubes, 0, i));
			}
			// No sampled column may lack dirt, shown as -1, and each line must have more than one
			// distinct dirt height.
			assertFalse(alongX.contains(-1) || alongZ.contains(-1));
			assertTrue(alongX.size() > 1 && alongZ.size() > 1);
		});
	}
	
	/**
	 * Scans upward from the bottom, where y >> 4 picks the cube and y & 15 the block within it;
	 * for example, 37 reads cube 2 at 5. It returns the lowest dirt index in the stack, not a
	 * world y, or -1 if there is none.
	 */
	static int deepestDirt(CubePrimer[] cubes, int x, int z)
	{
		for(int y = 0; y < cubes.length * 16; ++y)
			if(cubes[y >> 4].getBlockState(x, y & 15, z).func_177230_c() == BlocksTC.DIRT)
				return y;
		return -1;
	}
	
	/**
	 * Loads the cubes as the server loads those a player sees: populated.
	 */
	static void load(int x0, int y0, int z0, int x1, int y1, int z1)
	{
		for(int x = x0; x <= x1; ++x)
			for(int y = y0; y <= y1; ++y)
				for(int z = z0; z <= z1; ++z)
					w().getCubeFromCubeCoords(x, y, z);
	}
	
	@Test
	public void bothHalvesOfACubeCarryTheSameShareOfDecoration()
	{
		int[] grass = new int[2], decorated = new int[2];
		TestHost.run(() -> {
			TerrariaCubeGenerator gen = WorldgenHelper.getCubeGenerator(w());
			// Cubes 20..23 in x and z span blocks 320..383, the range scanned below, and y 2..3
			// covers blocks 32..63.
			load(20, 2, 20, 23, 3, 23);
			for(int x = 320; x < 384; ++x)
				for(int z = 320; z < 384; ++z)
				{
					BlockPos pos = new BlockPos(x, gen.getGenHeight(x, z), z);
					if(at(pos) == BlocksTC.GRASS_FOREST)
					{
						// (x & 15) / 8 is 0 for the first eight blocks of a cube along x and 1 for
						// the rest; for example, x 330 gives 10 / 8 = 1.
						grass[(x & 15) / 8]++;
						// A grass column counts as decorated when the block above its surface is
						// not air.
						if(!w().func_175623_d(pos.func_177984_a()))
							decorated[(x & 15) / 8]++;
					}
				}
		});
		// Each half's share is its decorated count over its grass count. The first share must
		// exceed 0.05 and each share must be above three quarters of the other; 0.20 and 0.16
		// pass, 0.20 and 0.14 fail. A half with no grass gives NaN, which fails.
		double first = decorated[0] / (double) grass[0], second = decorated[1] / (double) grass[1];
		assertTrue(first + " " + second, first > .05 && second > first * .75 && first > second * .75);
	}
	
	@Test
	public void cubesBelowTheSurfaceHaveCavesWithPotsAndChests()
	{
		TestHost.run(() -> {
			TerrariaCubeGenerator gen = WorldgenHelper.getCubeGenerator(w());
			// Cubes -40..-38, -1..1 and 34..36 cover blocks x -640..-593, y -16..31 and z
			// 544..591, the box scanned next.
			load(-40, -1, 34, -38, 1, 36);
			int air = 0, pots = 0, chests = 0;
			for(BlockPos pos : BlockPos.func_177980_a(new BlockPos(-640, -16, 544), new BlockPos(-593, 31, 591)))
			{
				// Air counts only when it is more than five blocks below its column's generated
				// surface, so open air above the ground is not counted as cave.
				if(pos.func_177956_o() < gen.getGenHeight(pos.func_177958_n(), pos.func_177952_p()) - 5 && w().func_175623_d(pos))
					++air;
				if(at(pos) instanceof BlockTerrariaPot)
					++pots;
				if(w().func_175625_s(pos) instanceof TileChest)
				{
					// Every chest found must use the surface chest loot table.
					assertEquals(TerraLootManager.SURFACE_CHEST, ((TileChest) w().func_175625_s(pos)).lootTable);
					++chests;
				}
			}
			// Needs more than 1000 underground air blocks, at least one pot and at least one
			// chest.
			assertTrue(air + " " + pots + " " + chests, air > 1000 && pots > 0 && chests > 0);
		});
	}
	
	@Test
	public void jungleSnowAndEdgePlacesGenerateAndTheirGroundIsOfTheirBiome()
	{
		TestHost.run(() -> {
			TerrariaCubeGenerator gen = WorldgenHelper.getCubeGenerator(w());
			// mud is one block below the generated surface at -98, 236 and snow is the surface
			// block at -127, 221; each must be its biome's block and must pass that biome's
			// isValidAt check.
			BlockPos mud = new BlockPos(-98, gen.getGenHeight(-98, 236) - 1, 236), snow = new BlockPos(-127, gen.getGenHeight(-127, 221), 221);
			assertSame(BlocksTC.MUD_BLOCK, at(mud));
			assertTrue(BiomesTC.JUNGLE.isValidAt(w(), mud, w().func_180495_p(mud), mud));
			assertSame(BlocksTC.SNOW, at(snow));
			assertTrue(BiomesTC.SNOW.isValidAt(w(), snow, w().func_180495_p(snow), snow));
			// At 1535, -411 the block at the generated surface height must be sand.
			assertSame(BlocksTC.SAND, at(new BlockPos(1535, gen.getGenHeight(1535, -411), -411)));
		});
	}
}
