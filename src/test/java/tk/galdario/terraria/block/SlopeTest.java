/*
 * Checks the hammer's sloping. A hammer click turns stone into a slope block that still mines as
 * stone. Repeated sloping calls turn the slope's facing, and the fifth call makes the block plain
 * stone again. One test goes through a real click from the player, the other calls
 * BlockSlope.makeSlopedBy directly.
 */
package tk.galdario.terraria.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static tk.galdario.terraria.block.BlockKit.at;
import static tk.galdario.terraria.block.BlockKit.w;

import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.block.misc.BlockSlope;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.ToolsTC;

public class SlopeTest
{
	EntityPlayerMP p = BlockKit.player();
	
	@Test
	public void aHammerClickSlopesTheBlockAndTheSlopeMinesAsThatBlock() throws Exception
	{
		BlockPos pos = new BlockPos(3130, 120, -3010);
		TestHost.run(() -> {
			BlockKit.put(pos, BlocksTC.STONE);
			BlockKit.standOn(p, pos);
			BlockKit.hold(p, ToolsTC.COPPER_HAMMER);
		});
		// The click runs from the test thread, outside TestHost.run, as a real click by the
		// player.
		BlockKit.click(p);
		TestHost.run(() -> {
			// The facing is left out: the player's 60-a-second thread may hit once more while the
			// click runs, which turns the slope round.
			assertSame(BlocksTC.SLOPE, at(pos));
			// getSlopedState gives the block the slope stands for, here stone. The pick then hits
			// up to 200 times, stopping once the block is air, and exactly one stone must drop.
			assertSame(BlocksTC.STONE, BlockSlope.getSlopedState(w(), pos).func_177230_c());
			BlockKit.hold(p, ToolsTC.COPPER_PICKAXE);
			for(int i = 0; i < 200 && !w().func_175623_d(pos); ++i)
				BlockHarvestManager.hitBlock(p, w(), pos);
			assertEquals(1, BlockKit.dropped(pos, BlocksTC.STONE));
		});
	}
	
	@Test
	public void furtherHitsTurnTheSlopeRoundAndTheFifthMakesItWholeAgain()
	{
		BlockPos pos = new BlockPos(3132, 120, -3010);
		TestHost.run(() -> {
			BlockKit.put(pos, BlocksTC.STONE);
			BlockKit.standOn(p, pos);
			// Two sloping calls by the player standing on the block face it west.
			BlockSlope.makeSlopedBy(p, w(), pos);
			BlockSlope.makeSlopedBy(p, w(), pos);
			assertEquals(EnumFacing.WEST, w().func_180495_p(pos).func_177229_b(IBlockHorizontal.FACING));
			// Three more calls, five in all, give back plain stone's default state.
			for(int i = 0; i < 3; ++i)
				BlockSlope.makeSlopedBy(p, w(), pos);
			assertSame(BlocksTC.STONE.func_176223_P(), w().func_180495_p(pos));
		});
	}
}
