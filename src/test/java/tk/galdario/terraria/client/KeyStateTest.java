/*
 * Presses keys through the game's key binding state, runs a client tick that also ticks the
 * server, and reads the joined player's key map and selected slot on the server. Each test
 * releases the keys it pressed, so the next starts with none held.
 */
package tk.galdario.terraria.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import tk.galdario.terraria.common.data.player.KeyMapTC.KeyButtonTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

public class KeyStateTest
{
	private static EntityPlayerMP player;
	
	@BeforeClass
	public static void join()
	{
		player = ClientHost.join();
	}
	
	/**
	 * Fetched on the server thread at each call, so it is read after the tick that sent the key.
	 */
	private static PlayerDataTC data()
	{
		return ClientHost.onServer(() -> PlayerDataTC.get(player));
	}
	
	@Test
	public void aKeyPressedAndReleasedReachesThePlayersKeyMapOnTheServer()
	{
		// The game's hotbar key 3 selects the third slot of the mod's hotbar.
		KeyBinding.func_74510_a(Keyboard.KEY_3, true);
		ClientHost.clientTick();
		assertTrue(data().keyboard.isPressed(KeyButtonTC.HOTBAR_KEYS[2]));
		// The third key is index 2 of HOTBAR_KEYS and selects slot 2, counting from 0.
		assertEquals(2, data().selectedSlot);
		KeyBinding.func_74510_a(Keyboard.KEY_3, false);
		ClientHost.clientTick();
		assertFalse(data().keyboard.isPressed(KeyButtonTC.HOTBAR_KEYS[2]));
	}
	
	@Test
	public void theTenthHotbarSlotHasAKeyOfTheMod()
	{
		KeyBinding.func_74510_a(Keyboard.KEY_0, true);
		ClientHost.clientTick();
		KeyBinding.func_74510_a(Keyboard.KEY_0, false);
		ClientHost.clientTick();
		// Key 0 selects slot 9, the tenth slot counting from 0.
		assertEquals(9, data().selectedSlot);
	}
	
	@Test
	public void aKeyHeldWhileAScreenOpensCountsAsReleased()
	{
		Minecraft mc = Minecraft.func_71410_x();
		KeyBinding.func_74510_a(Keyboard.KEY_W, true);
		ClientHost.clientTick();
		assertTrue(data().keyboard.isPressed(KeyButtonTC.MOVE_FORWARD));
		// A screen opens while W is still down; after the tick the server must see it released.
		mc.func_147108_a(new GuiMainMenu());
		ClientHost.clientTick();
		assertFalse(data().keyboard.isPressed(KeyButtonTC.MOVE_FORWARD));
		// The screen closes and W is released so later tests do not start with it held.
		mc.func_147108_a(null);
		KeyBinding.func_74510_a(Keyboard.KEY_W, false);
		ClientHost.clientTick();
	}
}
