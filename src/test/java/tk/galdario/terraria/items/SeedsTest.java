/*
 * Uses seeds on the block under the player, who looks straight down with no cooldown. Grass seeds
 * turn dirt into forest grass at the cost of one seed. Jungle seeds on stone change nothing and
 * keep every seed, but still set a cooldown.
 */
package tk.galdario.terraria.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.junit.Before;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.crafting.ClientSide;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.ItemsTC;

public class SeedsTest
{
	static final BlockPos AT = new BlockPos(-3520, 150, 3520);
	
	EntityPlayerMP player;
	
	@Before
	public void setUp()
	{
		player = ClientSide.playerAt(AT);
		TestHost.run(() -> {
			// Pitch 90 looks straight down at the block under AT, where each test places its
			// ground.
			player.field_70125_A = 90;
			PlayerDataTC.get(player).cooldown(0);
		});
	}
	
	@Test
	public void grassSeedsTurnDirtIntoGrass()
	{
		TestHost.run(() -> TestHost.world().func_175656_a(AT.func_177977_b(), BlocksTC.DIRT.func_176223_P()));
		ItemStack seeds = ItemsTC.GRASS_SEEDS.stack(5);
		ClientSide.hold(player, seeds);
		ClientSide.press(player, "attack");
		assertSame(BlocksTC.GRASS_FOREST, TestHost.world().func_180495_p(AT.func_177977_b()).func_177230_c());
		// One of the five seeds is used.
		assertEquals(4, seeds.func_190916_E());
	}
	
	@Test
	public void seedsOnStoneAreKeptButCostTheCooldown()
	{
		TestHost.run(() -> TestHost.world().func_175656_a(AT.func_177977_b(), BlocksTC.STONE.func_176223_P()));
		ItemStack seeds = ItemsTC.JUNGLE_SEEDS.stack(5);
		ClientSide.hold(player, seeds);
		ClientSide.press(player, "attack");
		assertSame(BlocksTC.STONE, TestHost.world().func_180495_p(AT.func_177977_b()).func_177230_c());
		assertEquals(5, seeds.func_190916_E());
		// The cooldown must be about 15 ticks, within 3, even though nothing was planted.
		assertEquals(15, (int) TestHost.onServer(() -> PlayerDataTC.get(player).cooldown().cooldown), 3);
	}
}
