package tk.galdario.terraria.world;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static tk.galdario.terraria.block.BlockKit.at;
import static tk.galdario.terraria.block.BlockKit.w;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;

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
		TerrariaCubeGenerator gen = WorldgenHelper.getCubeGenerator(w());
		return gen.generateCube(Coords.blockToCube(pos.func_177958_n()), Coords.blockToCube(pos.func_177956_o()), Coords.blockToCube(pos.func_177952_p())).getBlockState(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()).func_177230_c();
	}
	
	@Test
	public void theWorldTypeInSlotZeroLaysGrassOnDirtOnStoneAndASeaBeyondItsRim()
	{
		TestHost.run(() -> {
			TerrariaCubeGenerator gen = WorldgenHelper.getCubeGenerator(w());
			assertNotNull(gen);
			int surface = gen.getGenHeight(8, 8);
			assertSame(BlocksTC.GRASS_FOREST, at(new BlockPos(8, surface, 8)));
			assertSame(BlocksTC.DIRT, at(new BlockPos(8, surface - 5, 8)));
			assertSame(BlocksTC.STONE, generated(new BlockPos(8, -100, 8)));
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
			for(AlternativeOre pair : new AlternativeOre[] { AlternativeOre.COPPER_TIN, AlternativeOre.IRON_LEAD, AlternativeOre.SILVER_TUNGSTEN, AlternativeOre.GOLD_PLATINUM })
				allowed.add(pair.forWorld(w().func_72905_C()));
			// Loaded as the server loads the cubes a player sees: populated.
			for(int x = 220; x <= 222; ++x)
				for(int y = -10; y <= -8; ++y)
					for(int z = -220; z <= -218; ++z)
						w().getCubeFromCubeCoords(x, y, z);
			Set<Block> found = new HashSet<>();
			for(BlockPos pos : BlockPos.func_177980_a(new BlockPos(3520, -160, -3520), new BlockPos(3567, -113, -3473)))
				found.add(at(pos));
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
			BlockKit.fill(centre.func_177982_a(-12, -5, -12), centre.func_177982_a(12, 5, 12), BlocksTC.GRASS_FOREST);
			BlockKit.fill(centre.func_177982_a(-12, -5, 0), centre.func_177982_a(12, 5, 0), BlocksTC.STONE);
			// As the generator's caves: they clear cave-formable blocks below y 64.
			WormConfig config = new WormConfig(2, 3);
			config.seedPicker = new Random(7);
			config.canClear = (world, pos) -> pos.func_177956_o() < 64 && world.func_180495_p(pos).func_177230_c() instanceof ICaveFormableBlock;
			SimplexSphereFormer former = CaveWormAPI.spawnCaveAt(w(), centre, 8, config);
			assertTrue(former.dugPositions.contains(centre.func_177982_a(0, 0, 1)) || former.dugPositions.contains(centre.func_177982_a(0, 0, -1)));
			for(BlockPos pos : former.dugPositions)
				assertTrue(w().func_175623_d(pos));
			for(BlockPos pos : BlockPos.func_177980_a(centre.func_177982_a(-12, -5, 0), centre.func_177982_a(12, 5, 0)))
				assertSame(BlocksTC.STONE, at(pos));
		});
	}
}
