/*
 * Checks that cutting a vine column drops vine rope only when the guide item sits in artifact slot
 * 2. cutVines places a player at AT, puts dirt above TOP with eight vines going down from TOP,
 * fixes the player's random seed, harvests the top vine and counts the rope that falls. tearDown
 * clears the artifact inventory.
 */
package tk.galdario.terraria.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import org.junit.After;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.crafting.ClientSide;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.ItemsTC;

public class CordageTest
{
	static final BlockPos AT = new BlockPos(-3520, 150, 3540);
	/**
	 * Three blocks along x and eight up from AT. The eight vines fill from TOP down to seven
	 * blocks below it.
	 */
	static final BlockPos TOP = AT.func_177982_a(3, 8, 0);
	
	EntityPlayerMP player;
	
	/**
	 * Cuts the top of a column of eight vines as a sword does, with the player's luck fixed, and
	 * counts the vine ropes that fall.
	 */
	int cutVines(boolean guide)
	{
		player = ClientSide.playerAt(AT);
		return TestHost.onServer(() -> {
			// Slot 2 gets the guide or is emptied, so a guide left from an earlier run cannot
			// affect the result.
			PlayerDataTC.get(player).artifactInventory.func_70299_a(2, guide ? new ItemStack(ItemsTC.GUIDE_TO_PLANT_FIBER_CORDAGE) : ItemStack.field_190927_a);
			TestHost.world().func_175656_a(TOP.func_177984_a(), Blocks.field_150346_d.func_176223_P());
			for(int i = 0; i < 8; ++i)
				TestHost.world().func_175656_a(TOP.func_177979_c(i), BlocksTC.VINE_NORMAL.func_176223_P());
			// Seed 7 makes the random rolls the same on each run.
			player.func_70681_au().setSeed(7);
			BlockHarvestManager.harvestBlockByPlayer(player, TestHost.world(), TOP, true);
			for(int i = 0; i < 8; ++i)
				assertTrue(TestHost.world().func_175623_d(TOP.func_177979_c(i)));
			Item rope = BlocksTC.VINE_ROPE.stack().func_77973_b();
			int ropes = 0;
			for(EntityItem drop : TestHost.world().func_72872_a(EntityItem.class, new AxisAlignedBB(TOP).func_72314_b(2, 10, 2)))
			{
				// Dead item entities are not counted, and every item found is removed so later
				// runs start without them.
				if(!drop.field_70128_L && drop.func_92059_d().func_77973_b() == rope)
					ropes += drop.func_92059_d().func_190916_E();
				drop.func_70106_y();
			}
			return ropes;
		});
	}
	
	@After
	public void tearDown()
	{
		TestHost.run(() -> PlayerDataTC.get(player).artifactInventory.func_174888_l());
	}
	
	@Test
	public void theGuideTurnsCutVinesIntoRope()
	{
		assertTrue(cutVines(true) > 0);
	}
	
	@Test
	public void withoutTheGuideCutVinesGiveNoRope()
	{
		assertEquals(0, cutVines(false));
	}
}
