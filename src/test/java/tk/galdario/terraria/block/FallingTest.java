/*
 * Checks that sand and silt fall under the world's own ticks. Sand placed beside a wall high above
 * the floor, and silt whose support is mined away, must both end up resting on the floor block.
 * Each test builds its setup inside TestHost.run, advances the server with TestHost.tick, and then
 * reads the blocks back.
 */
package tk.galdario.terraria.block;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static tk.galdario.terraria.block.BlockKit.at;
import static tk.galdario.terraria.block.BlockKit.put;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.ToolsTC;

public class FallingTest
{
	EntityPlayerMP p = BlockKit.player();
	
	@Test
	public void sandPlacedInTheAirFallsOntoTheGround()
	{
		// The wall stands four above the floor and one block west, so using sand on its east face
		// puts the sand four above the floor with air beneath it.
		BlockPos floor = new BlockPos(3060, 120, -3010), wall = floor.func_177981_b(4).func_177972_a(EnumFacing.WEST);
		TestHost.run(() -> {
			put(floor, BlocksTC.STONE);
			put(wall, BlocksTC.STONE);
			BlockKit.hold(p, BlocksTC.SAND);
			BlockKit.use(p, wall, EnumFacing.EAST);
			assertSame(BlocksTC.SAND, at(floor.func_177981_b(4)));
		});
		// Forty ticks give the fall time to finish before the blocks are read.
		TestHost.tick(40);
		TestHost.run(() -> {
			assertSame(Blocks.field_150350_a, at(floor.func_177981_b(4)));
			assertSame(BlocksTC.SAND, at(floor.func_177984_a()));
		});
	}
	
	@Test
	public void siltFallsWhenTheBlockUnderItIsMined()
	{
		BlockPos floor = new BlockPos(3062, 120, -3010);
		TestHost.run(() -> {
			put(floor, BlocksTC.STONE);
			put(floor.func_177981_b(3), BlocksTC.STONE);
			put(floor.func_177981_b(4), BlocksTC.SILT);
		});
		// A few ticks with the stone support still in place show that the silt does not fall by
		// itself.
		TestHost.tick(5);
		TestHost.run(() -> {
			assertSame(BlocksTC.SILT, at(floor.func_177981_b(4)));
			BlockKit.hold(p, ToolsTC.COPPER_PICKAXE);
			// Mining the stone directly under the silt takes away its support, and the silt must
			// then drop three blocks onto the floor.
			assertTrue(BlockHarvestManager.harvestBlockByPlayer(p, BlockKit.w(), floor.func_177981_b(3), true));
		});
		TestHost.tick(40);
		TestHost.run(() -> assertSame(BlocksTC.SILT, at(floor.func_177984_a())));
	}
}
