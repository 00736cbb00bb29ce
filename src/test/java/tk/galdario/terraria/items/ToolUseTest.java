/*
 * Checks that a copper pickaxe swing starts the player's cooldown and that the cooldown then runs
 * down to zero. The player is placed at AT with field_70125_A set to -90 and a cooldown of 0. The
 * attack key is then pressed through ClientSide, and cooldown() reads the counter back on the
 * server thread after each step.
 */
package tk.galdario.terraria.items;

import static org.junit.Assert.assertTrue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.crafting.ClientSide;
import tk.galdario.terraria.init.ToolsTC;

public class ToolUseTest
{
	static final BlockPos AT = new BlockPos(-3540, 150, 3500);
	
	/**
	 * Reads the counter through TestHost.onServer instead of touching the player data from the
	 * test thread.
	 */
	static int cooldown(EntityPlayerMP player)
	{
		return TestHost.onServer(() -> PlayerDataTC.get(player).cooldown().cooldown);
	}
	
	@Test
	public void aPickaxeSwingWaitsOutItsUseTime() throws InterruptedException
	{
		EntityPlayerMP player = ClientSide.playerAt(AT);
		TestHost.run(() -> {
			player.field_70125_A = -90;
			PlayerDataTC.get(player).cooldown(0);
		});
		ClientSide.hold(player, new ItemStack(ToolsTC.COPPER_PICKAXE));
		ClientSide.press(player, "attack");
		int first = cooldown(player);
		// The first swing must leave a cooldown from 1 to 23 ticks.
		assertTrue(first > 0 && first <= 23);
		ClientSide.press(player, "attack");
		// A second press while the swing is still cooling down must not push the counter above the
		// first reading.
		assertTrue(cooldown(player) <= first);
		// Polls at most 40 times with 50 ms sleeps, about two seconds in all, and stops early once
		// the counter reaches 0.
		for(int i = 0; i < 40 && cooldown(player) > 0; ++i)
			Thread.sleep(50);
		assertTrue(cooldown(player) == 0);
	}
}
