/*
 * Checks that the game's main menu and game-over screens are swapped for the mod's when opened,
 * that the mod's death screen shows the cause and lost money the server sent and closes itself
 * after the respawn delay, and that a title screen button opens its screen. A screen is opened
 * directly on the client, and the @After method clears it after each test.
 */
package tk.galdario.terraria.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

import org.junit.After;
import org.junit.Test;

import tk.galdario.terraria.client.gui.GuiTerrariaMainMenu;
import tk.galdario.terraria.client.gui.mc.GuiTerrariaGameOver;
import tk.galdario.terraria.init.ItemsTC;

public class GameScreensTest
{
	private final Minecraft mc = Minecraft.func_71410_x();
	
	@After
	public void closeScreen()
	{
		// Clears any screen a test left open.
		mc.func_147108_a(null);
	}
	
	@Test
	public void theGamesTitleAndDeathScreensGiveWayToTheMods()
	{
		ClientHost.join();
		mc.func_147108_a(new GuiMainMenu());
		// Opening the game's main menu leaves the mod's main menu as the current screen.
		assertTrue(mc.field_71462_r instanceof GuiTerrariaMainMenu);
		
		ITextComponent cause = new TextComponentString("Client fell from a high place");
		mc.func_147108_a(new GuiGameOver(cause));
		// The mod's death screen keeps the very cause object it was given.
		assertSame(cause, ((GuiTerrariaGameOver) mc.field_71462_r).causeOfDeath);
	}
	
	@Test
	public void aDeathScreenWithoutCauseShowsWhatTheServerToldAndClosesAfterTheRespawnDelay()
	{
		EntityPlayerMP player = ClientHost.join();
		ClientHost.onServer(() -> {
			// 150 copper is sent as 1 silver and 50 copper in the lost-money text below, and 3 is
			// the delay checked by the ticks: the screen stays through three client ticks and is
			// gone after the fourth.
			ClientMoneyDrop.set(player, 150, 3, new TextComponentString("Client was slain"));
			return null;
		});
		// With no cause given, the screen takes the one the server sent.
		mc.func_147108_a(new GuiGameOver(null));
		GuiTerrariaGameOver screen = (GuiTerrariaGameOver) mc.field_71462_r;
		assertEquals("Client was slain", screen.causeOfDeath.func_150260_c());
		assertEquals("1 " + new ItemStack(ItemsTC.SILVER_COIN).func_82833_r() + " 50 " + new ItemStack(ItemsTC.COPPER_COIN).func_82833_r(), ClientMoneyDrop.getLost());
		for(int i = 0; i < 3; ++i)
			ClientHost.clientTick();
		assertSame(screen, mc.field_71462_r);
		ClientHost.clientTick();
		assertNull(mc.field_71462_r);
	}
	
	@Test
	public void aButtonOfTheTitleScreenOpensItsScreen()
	{
		ClientHost.boot();
		mc.func_147108_a(new GuiMainMenu());
		// The cast fails if the title screen was not replaced by the mod's.
		GuiTerrariaMainMenu menu = (GuiTerrariaMainMenu) mc.field_71462_r;
		// The options button is the left one of the row under the three wide buttons.
		ClientHost.click(menu.field_146294_l / 2 - 90, menu.field_146295_m / 4 + 48 + 90, 0);
		assertTrue(mc.field_71462_r instanceof GuiOptions);
	}
}
