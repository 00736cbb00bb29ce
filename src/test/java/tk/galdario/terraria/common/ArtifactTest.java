/*
 * Gives one player at -400 150 1500 artifacts in slot 2 of the artifact inventory and checks their
 * effects over server ticks. It covers healing, mana, defence, an extra jump in the air, cancelled
 * fall damage, and thin ice that holds only under skates. Before each test the inventory is
 * cleared and a tick run. wear and fall each tick after their changes, so the server has applied
 * them before the assertions.
 */
package tk.galdario.terraria.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.ItemsTC;

public class ArtifactTest
{
	static EntityPlayerMP player;
	static PlayerDataTC data;
	
	@BeforeClass
	public static void join()
	{
		player = Players.at(-400, 150, 1500);
		data = Players.data(player);
	}
	
	@AfterClass
	public static void leave()
	{
		Players.leave(player);
	}
	
	@Before
	public void reset()
	{
		TestHost.run(() -> data.artifactInventory.func_174888_l());
		TestHost.tick(1);
	}
	
	static void wear(ItemStack stack)
	{
		// Every worn artifact goes into slot 2. The tick after the swap lets the server apply or
		// drop its effect.
		TestHost.run(() -> data.artifactInventory.func_70299_a(2, stack));
		TestHost.tick(1);
	}
	
	@Test
	public void aWornBandOfRegenerationHealsEachTick()
	{
		wear(new ItemStack(ItemsTC.BAND_REGEN));
		TestHost.run(() -> {
			// Health 50 and field_70737_aN at 10 before 20 ticks, which together must add exactly
			// 0.5.
			player.func_70606_j(50);
			player.field_70737_aN = 10;
		});
		TestHost.tick(20);
		assertEquals(50.5F, TestHost.onServer(player::func_110143_aJ), 0.001F);
	}
	
	@Test
	public void aStarpowerBandGivesTwentyManaOnlyWhileWorn()
	{
		wear(new ItemStack(ItemsTC.BAND_STARPOWER));
		TestHost.run(() -> data.mana().mana = 40);
		TestHost.tick(1);
		assertEquals(40F, TestHost.onServer(() -> data.mana().maxMana), 0F);
		assertEquals(40F, TestHost.onServer(() -> data.mana().mana), 0F);
		// Taking the band off must drop mana from 40 to 20.
		wear(ItemStack.field_190927_a);
		TestHost.tick(1);
		assertEquals(20F, TestHost.onServer(() -> data.mana().mana), 0F);
	}
	
	@Test
	public void anArtifactsDefenceCountsIntoThePlayers()
	{
		int before = TestHost.onServer(() -> data.health().defense);
		wear(new ItemStack(ItemsTC.OBSIDIAN_SKULL));
		TestHost.tick(1);
		// The skull must raise defence by exactly one over the value read before it was worn.
		assertEquals(before + 1, (int) TestHost.onServer(() -> data.health().defense));
	}
	
	@Test
	public void aCloudInABottleGivesOneJumpInTheAir()
	{
		wear(new ItemStack(ItemsTC.CLOUD_IN_A_BOTTLE));
		TestHost.run(() -> {
			// The player is held in the air at y 160 with no vertical motion and off the ground.
			// The first jump must give upward motion above 0.4; a second press after the motion is
			// zeroed must give none.
			player.func_70634_a(-399.5, 160, 1500.5);
			player.field_70181_x = 0;
			player.field_70122_E = false;
		});
		Players.press(player, "jump");
		assertTrue(player.field_70181_x > 0.4);
		TestHost.run(() -> player.field_70181_x = 0);
		Players.press(player, "jump");
		assertEquals(0D, player.field_70181_x, 0D);
		TestHost.run(() -> {
			// Moved back down to y 150 with a reset fall distance, then 20 ticks, so no fall
			// carries into the next test.
			player.func_70634_a(-399.5, 150, 1500.5);
			player.field_70143_R = 0;
		});
		TestHost.tick(20);
	}
	
	/**
	 * Sets health to 50 and zeroes two fields, then drops the player from height "from" over
	 * column x at z 1500.5. It waits 40 ticks for the landing.
	 */
	static void fall(int x, int from)
	{
		TestHost.run(() -> {
			player.func_70606_j(50);
			player.field_70172_ad = 0;
			player.field_70143_R = 0;
			player.func_70634_a(x + .5, from, 1500.5);
		});
		TestHost.tick(40);
	}
	
	@Test
	public void aHorseshoeOrWingsTakeTheFallDamageAway()
	{
		fall(-400, 170);
		// Without gear, the drop from 170 must cost health; with the horseshoe or the wings,
		// health must stay at 50.
		assertTrue(TestHost.onServer(player::func_110143_aJ) < 50F);
		wear(new ItemStack(ItemsTC.LUCKY_HORSESHOE));
		fall(-400, 170);
		assertEquals(50F, TestHost.onServer(player::func_110143_aJ), 0F);
		wear(new ItemStack(ItemsTC.ANGEL_WINGS));
		fall(-400, 170);
		assertEquals(50F, TestHost.onServer(player::func_110143_aJ), 0F);
	}
	
	@Test
	public void thinIceBreaksUnderALandingPlayerUnlessSkatesAreWorn()
	{
		BlockPos ice = new BlockPos(-410, 149, 1500);
		TestHost.run(() -> TestHost.world().func_175656_a(ice, BlocksTC.THIN_ICE.func_176223_P()));
		wear(new ItemStack(ItemsTC.ICE_SKATES));
		// Falling from 155 onto the ice at y 149: with skates the block stays, without them it
		// becomes air.
		fall(-410, 155);
		assertEquals(BlocksTC.THIN_ICE, TestHost.onServer(() -> TestHost.world().func_180495_p(ice).func_177230_c()));
		wear(ItemStack.field_190927_a);
		fall(-410, 155);
		assertEquals(Blocks.field_150350_a, TestHost.onServer(() -> TestHost.world().func_180495_p(ice).func_177230_c()));
		// The last fall puts the player back over the -400 column.
		fall(-400, 151);
	}
}
