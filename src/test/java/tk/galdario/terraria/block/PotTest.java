/*
 * Checks that pots break into coins, either from a single pick hit or when the block under them is
 * removed. coinValue adds up the worth of the item entities around the pot and fails the test if
 * any of them is not a coin.
 */
package tk.galdario.terraria.block;

import static org.junit.Assert.assertTrue;
import static tk.galdario.terraria.block.BlockKit.w;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.ToolsTC;
import tk.galdario.terraria.items.ammo.ItemCoin;

public class PotTest
{
	/**
	 * The worth of what lies around pos, which must all be coins.
	 */
	static int coinValue(BlockPos pos)
	{
		int value = 0;
		// Searches within one block of pos on every side and adds the coin's value times the stack
		// size for each item entity.
		for(EntityItem item : w().func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(1)))
		{
			ItemStack stack = item.func_92059_d();
			assertTrue(stack.func_77973_b() instanceof ItemCoin);
			value += ((ItemCoin) stack.func_77973_b()).value * stack.func_190916_E();
		}
		return value;
	}
	
	static void putPot(BlockPos pos)
	{
		// A pot is always given a stone block to stand on.
		BlockKit.put(pos.func_177977_b(), BlocksTC.STONE);
		BlockKit.put(pos, BlocksTC.POT);
	}
	
	@Test
	public void aPotBreaksAtOneHitIntoCoinsOfItsLayer()
	{
		BlockPos pos = new BlockPos(3140, 121, -3010);
		TestHost.run(() -> {
			putPot(pos);
			BlockKit.hold(BlockKit.player(), ToolsTC.COPPER_PICKAXE);
			// One hit is enough; no loop or tick follows before the check.
			BlockHarvestManager.hitBlock(BlockKit.player(), w(), pos);
			assertTrue(w().func_175623_d(pos));
			int value = coinValue(pos);
			// What a pot of the surface layer holds.
			assertTrue(value >= 40 && value <= 180);
		});
	}
	
	@Test
	public void aPotFallsApartWhenItsGroundGoes()
	{
		BlockPos pos = new BlockPos(3142, 121, -3010);
		TestHost.run(() -> {
			putPot(pos);
			// Removing the stone breaks the pot at once, with no ticks in between.
			w().func_175698_g(pos.func_177977_b());
			assertTrue(w().func_175623_d(pos));
			assertTrue(coinValue(pos) > 0);
		});
	}
}
