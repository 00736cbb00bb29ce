/*
 * Reads the player's reach attribute after choosing hotbar slots by key, checking the Builder
 * buff's extra block and the shortsword's shorter reach. select presses the slot's key, ticks once
 * and returns the attribute's value. Each test switches between two slots, because a new slot is
 * what makes the reach count again.
 */
package tk.galdario.terraria.common;

import static org.junit.Assert.assertEquals;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.ToolsTC;

public class ReachTest
{
	static EntityPlayerMP player;
	static PlayerDataTC data;
	
	@BeforeClass
	public static void join()
	{
		player = Players.at(-420, 150, 1500);
		data = Players.data(player);
	}
	
	@AfterClass
	public static void leave()
	{
		Players.leave(player);
	}
	
	/**
	 * The hotbar key of the slot, as the client sends it; a new slot makes the reach count again.
	 */
	static double select(int slot)
	{
		Players.press(player, "key." + slot);
		TestHost.tick(1);
		return TestHost.onServer(() -> player.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111126_e());
	}
	
	@Test
	public void theBuilderBuffReachesOneBlockFurther()
	{
		TestHost.run(() -> {
			// Both slots are emptied so no held item changes the reach; 8 is chosen first so that
			// choosing 9 after the buff is a change of slot.
			data.playerInventory.func_70299_a(9, ItemStack.field_190927_a);
			data.playerInventory.func_70299_a(8, ItemStack.field_190927_a);
		});
		select(8);
		TestHost.run(() -> data.activeBuffs().applyBuff(BuffsTC.BUILDER, 600, 0));
		TestHost.tick(1);
		// 5 without the buff plus 1 gives 6; after the buff is removed, going back to slot 8 gives
		// 5 again.
		assertEquals(6D, select(9), 0D);
		TestHost.run(() -> data.activeBuffs().removeBuff(BuffsTC.BUILDER));
		TestHost.tick(1);
		assertEquals(5D, select(8), 0D);
	}
	
	@Test
	public void onlyTheHeldShortswordCutsTheReachToTwo()
	{
		TestHost.run(() -> {
			data.playerInventory.func_70299_a(6, new ItemStack(ToolsTC.COPPER_SHORTSWORD));
			data.playerInventory.func_70299_a(7, ItemStack.field_190927_a);
		});
		// The shortsword held in slot 6 gives 2; moving to the empty slot 7 brings back 5.
		assertEquals(2D, select(6), 0D);
		assertEquals(5D, select(7), 0D);
	}
}
