/*
 * Checks block harvesting. Mining is driven either by the player holding attack, with the test
 * waiting in real time, or by direct calls to BlockHarvestManager. hitBlock returns the progress
 * one hit adds, and harvestBlockByPlayer returns whether the block went. Progress builds up per
 * block across hits and runs out after PROGRESS_TIMEOUT ticks without a hit. Tool power and
 * protected blocks can stop progress entirely.
 */
package tk.galdario.terraria.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static tk.galdario.terraria.block.BlockKit.at;
import static tk.galdario.terraria.block.BlockKit.hold;
import static tk.galdario.terraria.block.BlockKit.put;
import static tk.galdario.terraria.block.BlockKit.w;

import com.galdario.mccue.api.base.RgbTrigger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.world.DataEvents;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.ToolsTC;

public class HarvestTest
{
	EntityPlayerMP p = BlockKit.player();
	
	@Test
	public void holdingAttackWithAPickOnStoneBreaksItAndDropsIt() throws Exception
	{
		BlockPos pos = new BlockPos(3002, 120, -3002);
		TestHost.run(() -> {
			put(pos, BlocksTC.STONE);
			hold(p, ToolsTC.COPPER_PICKAXE);
			// With the attack key held down, hits come from the player's own side rather than from
			// direct calls.
			BlockKit.standOn(p, pos);
			BlockKit.attackKey(p, true);
		});
		try
		{
			// Polls the server every 20 ms for up to five seconds until the block is air. The
			// finally releases the key even when the wait or a check fails.
			long end = System.currentTimeMillis() + 5000;
			while(System.currentTimeMillis() < end && TestHost.onServer(() -> !w().func_175623_d(pos)))
				Thread.sleep(20);
		} finally
		{
			TestHost.run(() -> BlockKit.attackKey(p, false));
		}
		TestHost.run(() -> {
			assertTrue(w().func_175623_d(pos));
			assertEquals(1, BlockKit.dropped(pos, BlocksTC.STONE));
		});
	}
	
	@Test
	public void aPlayersHarvestFiresMcCuesBlockHarvestTrigger()
	{
		List<EntityPlayer> fired = new ArrayList<>();
		// The trigger records each player it is fired for, and exactly one call, for p, is
		// expected.
		new RgbTrigger("mccue:block_harvest")
		{
			@Override
			public void trigger(EntityPlayer player, NBTTagCompound data)
			{
				fired.add(player);
			}
		};
		BlockPos pos = new BlockPos(3010, 120, -3002);
		TestHost.run(() -> {
			put(pos, BlocksTC.STONE);
			assertTrue(BlockHarvestManager.harvestBlockByPlayer(p, w(), pos, false));
		});
		assertEquals(Arrays.asList(p), fired);
	}
	
	@Test
	public void aToolBelowTheBlocksPowerMakesNoProgress()
	{
		BlockPos pos = new BlockPos(3004, 120, -3002);
		TestHost.run(() -> {
			put(pos, BlocksTC.OBSIDIAN);
			hold(p, ToolsTC.COPPER_PICKAXE);
			// Ten hits through the regular hit handler must leave obsidian whole, and a direct hit
			// must report zero progress.
			for(int i = 0; i < 10; ++i)
				DataEvents.handleHit(p, w(), pos);
			assertSame(BlocksTC.OBSIDIAN, at(pos));
			assertEquals(0F, BlockHarvestManager.hitBlock(p, w(), pos), 0F);
		});
	}
	
	@Test
	public void hitsAddUpAndAnUnhitProgressRunsOut()
	{
		BlockPos pos = new BlockPos(3008, 120, -3002), other = pos.func_177982_a(2, 0, 0);
		float first = TestHost.onServer(() -> {
			put(pos, BlocksTC.STONE);
			put(other, BlocksTC.STONE);
			hold(p, ToolsTC.COPPER_PICKAXE);
			// A copper pick (power 35) mines 35 * .027 = .945 percent of stone a hit: the 106th breaks it.
			float hit = BlockHarvestManager.hitBlock(p, w(), pos);
			assertEquals(.945F / 100F, hit, 1E-6F);
			// Hits 2 through 105 bring the total to 105 hits, or 99.225 percent, one hit short of
			// breaking the stone.
			for(int i = 2; i < 106; ++i)
				BlockHarvestManager.hitBlock(p, w(), pos);
			assertSame(BlocksTC.STONE, at(pos));
			BlockHarvestManager.hitBlock(p, w(), pos);
			assertTrue(w().func_175623_d(pos));
			// A single hit on the second stone starts its progress, which is then left alone.
			BlockHarvestManager.hitBlock(p, w(), other);
			return hit;
		});
		// After PROGRESS_TIMEOUT + 1 ticks with no hit, that progress has run out, so the next hit
		// reports the same amount as a first hit.
		TestHost.tick(BlockHarvestManager.PROGRESS_TIMEOUT + 1);
		TestHost.run(() -> assertEquals(first, BlockHarvestManager.hitBlock(p, w(), other), 1E-6F));
	}
	
	@Test
	public void theGroundUnderADemonicAltarCannotBeMined()
	{
		BlockPos floor = new BlockPos(3006, 120, -3030);
		TestHost.run(() -> {
			// The stone under the altar is the one the test tries to mine.
			MultiblockTest.buildAltar(p, floor);
			hold(p, ToolsTC.COPPER_PICKAXE);
			assertEquals(0F, BlockHarvestManager.hitBlock(p, w(), floor), 0F);
			assertFalse(BlockHarvestManager.harvestBlockByPlayer(p, w(), floor, true));
			assertSame(BlocksTC.STONE, at(floor));
		});
	}
}
