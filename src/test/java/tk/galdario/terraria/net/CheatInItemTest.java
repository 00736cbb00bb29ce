/*
 * Checks how the server handles PacketCheatInItem, which carries a stack and a button number, for
 * different game modes and cursor contents. cheat sets the mode and the cursor on the server
 * thread, sends the packet as if from the client and runs one tick. cursor then reads the cursor
 * stack back on the server. reset returns the player to survival with an empty cursor after each
 * test, since all tests share one player.
 */
package tk.galdario.terraria.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.GameType;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.net.player.PacketCheatInItem;

public class CheatInItemTest
{
	private static EntityPlayerMP player;
	
	@BeforeClass
	public static void join()
	{
		player = TestHost.player();
	}
	
	@After
	public void reset()
	{
		TestHost.run(() -> {
			player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
			player.func_71033_a(GameType.SURVIVAL);
		});
	}
	
	private static ItemStack cursor()
	{
		return TestHost.onServer(() -> player.field_71071_by.func_70445_o().func_77946_l());
	}
	
	private static void cheat(GameType mode, ItemStack onCursor, ItemStack stack, int button)
	{
		TestHost.run(() -> {
			player.func_71033_a(mode);
			player.field_71071_by.func_70437_b(onCursor);
		});
		TestHost.fromClient(player, new PacketCheatInItem().fill(stack, button));
		// The packet waits for the server's main thread.
		TestHost.tick(1);
	}
	
	@Test
	public void aCreativePlayerGetsTheItemOnTheCursor()
	{
		// In creative, button 0 with an empty cursor must put the whole requested stack, 7 copper
		// coins, on the cursor.
		cheat(GameType.CREATIVE, ItemStack.field_190927_a, new ItemStack(ItemsTC.COPPER_COIN, 7), 0);
		ItemStack cursor = cursor();
		assertEquals(ItemsTC.COPPER_COIN, cursor.func_77973_b());
		assertEquals(7, cursor.func_190916_E());
	}
	
	@Test
	public void aRightClickWithTheSameItemTakesFromTheCursor()
	{
		// The cursor holds 10 coins and button 1 sends 3 of the same item, so the test expects 10
		// - 3 = 7 left on the cursor.
		cheat(GameType.CREATIVE, new ItemStack(ItemsTC.COPPER_COIN, 10), new ItemStack(ItemsTC.COPPER_COIN, 3), 1);
		assertEquals(7, cursor().func_190916_E());
	}
	
	@Test
	public void aPlayerNotInCreativeGetsNothing()
	{
		// The same request as the first test, but in survival, must leave the cursor empty.
		cheat(GameType.SURVIVAL, ItemStack.field_190927_a, new ItemStack(ItemsTC.COPPER_COIN, 7), 0);
		assertTrue(cursor().func_190926_b());
	}
}
