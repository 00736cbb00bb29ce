/*
 * Tests that join the one client through ClientHost and check what reaches it from the shared
 * server: its own health data, the HUD elements a frame draws, the arm swing, client console
 * commands, a chest's screen and contents, and the death screen with the respawn after it. The
 * server and the client player are made once per JVM and shared by every test class, so a test
 * that opens a screen closes it again in a finally block. A change made on the server is only
 * checked on the client after a server tick, because the client sees it only once the server has
 * sent it.
 */
package tk.galdario.terraria.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.server.ServerLauncher;

import org.junit.Test;

import tk.galdario.terraria.block.tiles.storage.TileChest;
import tk.galdario.terraria.client.gui.mc.GuiTerrariaGameOver;
import tk.galdario.terraria.client.gui.terra.GuiChest;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.ItemsTC;

/**
 * The client as the loader joins and drives it: what it sees of its server, its frames, its
 * commands and its player's death.
 */
public class ClientJoinTest
{
	/**
	 * The client singleton, the same object in every test, as ClientHost boots only once.
	 */
	private final Minecraft mc = Minecraft.func_71410_x();
	
	@Test
	public void theClientSeesItsPlayersHealthAndDataButNotThoseOfAnotherPlayer()
	{
		EntityPlayerMP player = ClientHost.join();
		// The crystal bonus is set and recalcMaxHP is called in one server task, so the server's
		// max health is already recalculated before any tick can send it.
		ClientHost.onServer(() -> {
			PlayerDataTC.get(player).health().additionalHealthAddedByCrystals = 40;
			PlayerDataTC.get(player).health().recalcMaxHP();
			return null;
		});
		ClientHost.serverTick(2);
		// A second player joins after the sync; the client's values must still be those of its own
		// player, not of the newcomer.
		ServerLauncher.connectPlayer("Bob");
		// Two more ticks, so anything sent about the new player has reached the client before the
		// checks.
		ClientHost.serverTick(2);
		assertEquals(140F, PlayerDataTC.getClientPlayerData().health().maxHP, 0F);
		assertEquals(140F, mc.field_71439_g.func_110138_aP(), 0F);
		// The server player's current health is read on the server thread and must equal what the
		// client holds.
		assertEquals(ClientHost.onServer(() -> player.func_110143_aJ()), mc.field_71439_g.func_110143_aJ(), 0F);
	}
	
	/**
	 * Null outside the HUD test, so frames drawn by other tests add nothing.
	 */
	private static List<ElementType> drawn;
	
	/**
	 * Static because the class, not an instance, is registered on the event bus; it records the
	 * type of each element whose Post event fires.
	 */
	@SubscribeEvent
	public static void drawn(RenderGameOverlayEvent.Post e)
	{
		if(drawn != null)
			drawn.add(e.getType());
	}
	
	@Test
	public void aFrameRunsTheHudWhichHidesTheGamesOwnBars()
	{
		ClientHost.join();
		MinecraftForge.EVENT_BUS.register(ClientJoinTest.class);
		drawn = new ArrayList<>();
		ClientHost.frame(0, 0);
		// ALL and ARMOR must post their Post event during the frame, while the hotbar, health and
		// potion icon elements post none.
		assertTrue(drawn.contains(ElementType.ALL) && drawn.contains(ElementType.ARMOR));
		assertFalse(drawn.contains(ElementType.HOTBAR) || drawn.contains(ElementType.HEALTH) || drawn.contains(ElementType.POTION_ICONS));
		// Set back to null so the still-registered listener stops collecting.
		drawn = null;
	}
	
	@Test
	public void theSwingOfALeftClickInTheAirEndsWithTheClientsTick()
	{
		EntityPlayerSP player = ClientHost.player();
		// The game posts the event, then swings the arm.
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(player));
		player.func_184609_a(EnumHand.MAIN_HAND);
		// Only a client tick runs here, with no server tick; that alone must end the swing started
		// for the main hand.
		ServerLauncher.clientTick();
		assertFalse(player.field_82175_bq);
	}
	
	@Test
	public void aConsoleLineNamingAClientCommandRunsOnTheClient()
	{
		ClientHost.join();
		// A line naming the mod's client command returns true; a line whose command the client
		// does not handle returns false.
		assertTrue(ServerLauncher.runClientCommand("tc_reset_tex terraria:textures/none.png"));
		assertFalse(ServerLauncher.runClientCommand("tc_calcitempercentage"));
	}
	
	@Test
	public void aChestOpenedOnTheServerOpensItsScreenOnTheClientWithWhatItHolds()
	{
		EntityPlayerMP player = ClientHost.join();
		// The chest is placed on this stone block's top face, so it stands at 2000,121,2000.
		BlockPos floor = new BlockPos(2000, 120, 2000);
		TileChest chest = ClientHost.onServer(() -> {
			WorldServer world = player.func_71121_q();
			world.func_175656_a(floor, BlocksTC.STONE.func_176223_P());
			// The player stands on the floor level, one block along x from where the chest will
			// go.
			player.func_70012_b(2001.5, 121, 2000.5, 0F, 0F);
			ItemStack held = new ItemStack(BlocksTC.CHEST);
			// The same chest stack goes into both the mod's selected slot and the game's current
			// hotbar slot, so the placement finds it in either inventory.
			PlayerDataTC.get(player).playerInventory.func_70299_a(PlayerDataTC.get(player).selectedSlot, held);
			player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, held);
			held.func_77973_b().func_180614_a(player, world, floor, EnumHand.MAIN_HAND, EnumFacing.UP, .5F, .5F, .5F);
			// The tile is read at the block above the floor, where placing on the UP face puts the
			// chest.
			TileChest tile = (TileChest) world.func_175625_s(floor.func_177984_a());
			tile.inventory.func_70299_a(0, new ItemStack(ItemsTC.COPPER_COIN, 7));
			return tile;
		});
		// One tick sends the new chest and its 7 coins to the client.
		ClientHost.serverTick(1);
		assertEquals(7, ((TileChest) mc.field_71441_e.func_175625_s(floor.func_177984_a())).inventory.func_70301_a(0).func_190916_E());
		// Activates the chest block on the server as the player, as a right click on it would.
		ClientHost.onServer(() -> BlocksTC.CHEST.func_180639_a(player.field_70170_p, chest.func_174877_v(), player.field_70170_p.func_180495_p(chest.func_174877_v()), player, EnumHand.MAIN_HAND, EnumFacing.UP, .5F, .5F, .5F));
		try
		{
			assertTrue(mc.field_71462_r instanceof GuiChest);
			// Equal window ids show the client's open container is the one the server opened for
			// this chest.
			assertEquals(player.field_71070_bA.field_75152_c, mc.field_71439_g.field_71070_bA.field_75152_c);
		} finally
		{
			// Closing the screen even on failure keeps it from leaking into the next test.
			mc.func_147108_a(null);
		}
	}
	
	@Test
	public void aDeadPlayerSeesTheDeathScreenAndComesBackWhenItCloses()
	{
		EntityPlayerMP player = ClientHost.join();
		// The 10000 damage is far more than the player's health, so it dies.
		ClientHost.onServer(() -> player.func_70097_a(DamageSource.field_76380_i, 10000F));
		ClientHost.serverTick(1);
		assertTrue(mc.field_71462_r instanceof GuiTerrariaGameOver);
		// Up to 2000 client ticks until the death screen closes itself; the cap ends the loop if
		// it never does, and the assertNull below then fails.
		for(int i = 0; i < 2000 && mc.field_71462_r != null; ++i)
			ClientHost.clientTick();
		assertNull(mc.field_71462_r);
		// join looks the player up again by the dead player's id, so it returns the respawned
		// player object.
		EntityPlayerMP respawned = ClientHost.join();
		assertTrue(respawned.func_110143_aJ() > 0F);
		// The world's lookup by the old id must find that same respawned object.
		assertSame(respawned, respawned.func_71121_q().func_152378_a(player.func_110124_au()));
	}
}
