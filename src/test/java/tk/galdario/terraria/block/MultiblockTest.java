/*
 * Checks furniture that fills several blocks: tables, anvils, banners and the demonic altar. Each
 * piece is placed from its item, and count tallies a block type within a box of positions. The
 * tests check that placement takes the right number of blocks and spends one item. They also check
 * that placement fails without support, on the player or in adventure mode, and that breaking any
 * part removes the whole piece with a single drop. buildAltar is shared with the harvest tests.
 */
package tk.galdario.terraria.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static tk.galdario.terraria.block.BlockKit.at;
import static tk.galdario.terraria.block.BlockKit.fill;
import static tk.galdario.terraria.block.BlockKit.hold;
import static tk.galdario.terraria.block.BlockKit.w;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.block.base.Block2x1x2;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.ToolsTC;

public class MultiblockTest
{
	EntityPlayerMP p = BlockKit.player();
	
	/**
	 * Counts blocks equal to block in the box between from and to, both corners included.
	 */
	static int count(BlockPos from, BlockPos to, Block block)
	{
		int n = 0;
		for(BlockPos pos : BlockPos.func_177980_a(from, to))
			if(at(pos) == block)
				++n;
		return n;
	}
	
	/**
	 * A demonic altar put down from its item on a stone floor around floor.
	 */
	public static void buildAltar(EntityPlayerMP p, BlockPos floor)
	{
		// A 5 by 5 stone floor with three layers of air above it gives the altar room to stand.
		fill(floor.func_177982_a(-2, 0, -2), floor.func_177982_a(2, 0, 2), BlocksTC.STONE);
		fill(floor.func_177982_a(-2, 1, -2), floor.func_177982_a(2, 3, 2), Blocks.field_150350_a);
		// The player stands three north of floor, outside the altar's space.
		BlockKit.standOn(p, floor.func_177982_a(0, 0, -3));
		hold(p, BlocksTC.DEMONIC_ALTAR);
		BlockKit.useOn(p, floor);
	}
	
	@Test
	public void aPlacedTableStandsOnFourBlocksAndBreaksAsAWhole()
	{
		// from..to spans the 3 by 3 layer above floor, inside which the table's four blocks must
		// land.
		BlockPos floor = new BlockPos(3010, 120, -3010), from = floor.func_177982_a(-1, 1, -1), to = floor.func_177982_a(1, 1, 1);
		TestHost.run(() -> {
			fill(floor.func_177982_a(-2, 0, -2), floor.func_177982_a(2, 0, 2), BlocksTC.STONE);
			ItemStack tables = hold(p, new ItemStack(BlocksTC.WOODEN_TABLE, 3));
			// A successful use takes one table from the stack of three.
			assertTrue(BlockKit.useOn(p, floor));
			assertEquals(2, tables.func_190916_E());
			assertEquals(4, count(from, to, BlocksTC.WOODEN_TABLE));
			// The block straight above floor has OFFSET false, while the loop picks a part with
			// OFFSET true as the one to break.
			assertFalse(w().func_180495_p(floor.func_177984_a()).func_177229_b(Block2x1x2.OFFSET));
			
			BlockPos part = null;
			for(BlockPos pos : BlockPos.func_177980_a(from, to))
				if(at(pos) == BlocksTC.WOODEN_TABLE && w().func_180495_p(pos).func_177229_b(Block2x1x2.OFFSET))
					part = pos;
			assertTrue(BlockHarvestManager.harvestBlockByPlayer(p, w(), part, true));
			// Breaking that one part clears all four blocks and drops a single table.
			assertEquals(0, count(from, to, BlocksTC.WOODEN_TABLE));
			assertEquals(1, BlockKit.dropped(floor, BlocksTC.WOODEN_TABLE));
		});
	}
	
	@Test
	public void aTableWithoutFloorIsNotPlacedAndTheItemIsKept()
	{
		// Nothing is built around y 140, so the use has no floor to place on.
		BlockPos air = new BlockPos(3010, 140, -3020);
		TestHost.run(() -> {
			ItemStack tables = hold(p, new ItemStack(BlocksTC.WOODEN_TABLE, 3));
			assertFalse(BlockKit.useOn(p, air));
			assertEquals(3, tables.func_190916_E());
			assertTrue(w().func_175623_d(air.func_177984_a()));
		});
	}
	
	@Test
	public void anAnvilGoesNeitherWhereAPlayerStandsNorFromAPlayerWhoMayNotBuild()
	{
		BlockPos floor = new BlockPos(3040, 120, -3020);
		TestHost.run(() -> {
			fill(floor.func_177982_a(-2, 0, -2), floor.func_177982_a(2, 0, 2), BlocksTC.STONE);
			fill(floor.func_177982_a(-2, 1, -2), floor.func_177982_a(2, 2, 2), Blocks.field_150350_a);
			// The player stands on floor, so placing there fails. Adventure mode then blocks a
			// placement two blocks east, and the finally restores survival mode for later steps.
			BlockKit.standOn(p, floor);
			ItemStack anvils = hold(p, new ItemStack(BlocksTC.IRON_ANVIL, 2));
			assertFalse(BlockKit.useOn(p, floor));
			p.func_71033_a(GameType.ADVENTURE);
			try
			{
				assertFalse(BlockKit.useOn(p, floor.func_177982_a(2, 0, 0)));
			} finally
			{
				p.func_71033_a(GameType.SURVIVAL);
			}
			// Neither failed use spent an anvil, and no anvil stands on the layer above floor. The
			// same east placement then succeeds in survival mode.
			assertEquals(2, anvils.func_190916_E());
			assertEquals(0, count(floor.func_177982_a(-2, 1, -2), floor.func_177982_a(2, 1, 2), BlocksTC.IRON_ANVIL));
			assertTrue(BlockKit.useOn(p, floor.func_177982_a(2, 0, 0)));
			assertSame(BlocksTC.IRON_ANVIL, at(floor.func_177982_a(2, 1, 0)));
		});
	}
	
	@Test
	public void aBannerHungUnderACeilingTakesTwoBlocksAndGoesAsOne()
	{
		BlockPos ceiling = new BlockPos(3020, 130, -3010);
		TestHost.run(() -> {
			BlockKit.put(ceiling, BlocksTC.STONE);
			hold(p, BlocksTC.GREEN_SLIME_BANNER);
			// Using the banner on the ceiling's underside fills the two blocks below it.
			// Harvesting the lower block clears the upper one too and drops a single banner.
			BlockKit.use(p, ceiling, EnumFacing.DOWN);
			assertEquals(2, count(ceiling.func_177979_c(2), ceiling.func_177977_b(), BlocksTC.GREEN_SLIME_BANNER));
			assertTrue(BlockHarvestManager.harvestBlockByPlayer(p, w(), ceiling.func_177979_c(2), true));
			assertTrue(w().func_175623_d(ceiling.func_177977_b()));
			assertEquals(1, BlockKit.dropped(ceiling.func_177977_b(), BlocksTC.GREEN_SLIME_BANNER));
		});
	}
	
	@Test
	public void aHammerOnTheDemonicAltarBeforeHardmodeHurtsAndBreaksNothing()
	{
		BlockPos floor = new BlockPos(3030, 120, -3010);
		TestHost.run(() -> {
			// The whole check relies on the world not being in hardmode.
			assertFalse(WorldDataTC.get(w()).hardmode);
			buildAltar(p, floor);
			// The altar fills 8 of the 18 blocks in the 3 by 3 by 2 box above floor.
			assertEquals(8, count(floor.func_177982_a(-1, 1, -1), floor.func_177982_a(1, 2, 1), BlocksTC.DEMONIC_ALTAR));
			// Full health and zeroed hurt timers make sure that any later hurt time comes from the
			// hammer hit.
			p.func_70606_j(p.func_110138_aP());
			p.field_70737_aN = p.field_70172_ad = 0;
			hold(p, ToolsTC.COPPER_HAMMER);
			assertEquals(0F, BlockHarvestManager.hitBlock(p, w(), floor.func_177984_a()), 0F);
			assertSame(BlocksTC.DEMONIC_ALTAR, at(floor.func_177984_a()));
			// The hit on the player starts its hurt time.
			assertTrue(p.field_70737_aN > 0);
		});
	}
}
