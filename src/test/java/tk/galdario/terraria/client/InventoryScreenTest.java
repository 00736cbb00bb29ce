package tk.galdario.terraria.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.server.ServerLauncher;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import tk.galdario.terraria.api.crafting.SuperCraftingManager;
import tk.galdario.terraria.api.crafting.SuperCraftingManager.SuperRecipe;
import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateBlockMaterial;
import tk.galdario.terraria.client.gui.terra.GuiNewInventory;
import tk.galdario.terraria.client.gui.widgets.WidgetCreativeMenu;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.CreativeTabsTC;
import tk.galdario.terraria.init.ItemsTC;

/**
 * Drives the mod's inventory screen with clicks at pixel positions and checks the server's copy of
 * the inventories and of the stack held on the mouse. The player is joined once for the class; put
 * writes a slot on the server and ticks so the client sees it before the screen is opened. After
 * each test the screen is closed and the server's mouse stack emptied, so no test starts holding
 * an item. Where slot positions come from the layout, slots sit 18 pixels apart and each click
 * lands 8 pixels in, the middle of a 16-pixel slot.
 */
public class InventoryScreenTest
{
	private static EntityPlayerMP player;
	private final Minecraft mc = Minecraft.func_71410_x();
	
	@BeforeClass
	public static void join()
	{
		player = ClientHost.join();
	}
	
	@After
	public void emptyTheMouse()
	{
		mc.func_147108_a(null);
		ClientHost.onServer(() -> {
			// Empties the stack the server holds on the mouse.
			player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
			return null;
		});
	}
	
	/**
	 * The stack goes into the main inventory of the mod on the server, and a tick tells the client.
	 */
	private static void put(int slot, ItemStack stack)
	{
		ClientHost.onServer(() -> {
			PlayerDataTC data = PlayerDataTC.get(player);
			data.playerInventory.func_70299_a(slot, stack);
			// The dirty flag is set with the slot, before the tick that tells the client.
			data.isDirty = true;
			return null;
		});
		ClientHost.serverTick(1);
	}
	
	private static ItemStack onServer(int slot)
	{
		// Read on the server thread, each call giving the stack as it is then.
		return ClientHost.onServer(() -> PlayerDataTC.get(player).playerInventory.func_70301_a(slot));
	}
	
	private static ItemStack mouseOnServer()
	{
		return ClientHost.onServer(() -> player.field_71071_by.func_70445_o());
	}
	
	@Test
	public void aClickOnASlotOfTheInventoryScreenPicksUpItsStack()
	{
		put(13, new ItemStack(ItemsTC.GEL, 5));
		mc.func_147108_a(new GuiInventory(mc.field_71439_g));
		assertTrue(mc.field_71462_r instanceof GuiNewInventory);
		// Slot 13 is the fourth of the second row: x 8 + 3 * 18, y 10 + 18, 16 pixels wide.
		ClientHost.click(70, 30, 0);
		// The server's mouse now holds all 5 gel and slot 13 is empty, and the client's mouse
		// shows the same 5.
		assertSame(ItemsTC.GEL, mouseOnServer().func_77973_b());
		assertEquals(5, mouseOnServer().func_190916_E());
		assertTrue(onServer(13).func_190926_b());
		assertEquals(5, mc.field_71439_g.field_71071_by.func_70445_o().func_190916_E());
	}
	
	@Test
	public void aSlotPlacedFromTheRightEdgeIsHitThere()
	{
		ClientHost.onServer(() -> {
			PlayerDataTC.get(player).armorInventory.func_70299_a(0, new ItemStack(ItemsTC.GEL, 2));
			return null;
		});
		mc.func_147108_a(new GuiInventory(mc.field_71439_g));
		// The first armor slot is 26 pixels from the right edge, 10 from the top.
		ClientHost.click(mc.field_71462_r.field_146294_l - 26 + 8, 18, 0);
		assertEquals(2, mouseOnServer().func_190916_E());
		assertTrue(ClientHost.onServer(() -> PlayerDataTC.get(player).armorInventory.func_70301_a(0)).func_190926_b());
	}
	
	@Test
	public void aRightClickOnAnArtifactPutsItOn()
	{
		put(14, new ItemStack(ItemsTC.CLOUD_IN_A_BOTTLE));
		mc.func_147108_a(new GuiInventory(mc.field_71439_g));
		// Slot 14 starts at x 8 + 4 * 18 = 80, so 88 is its middle; button 1 is the right button.
		ClientHost.click(88, 30, 1);
		assertTrue(onServer(14).func_190926_b());
		// The artifact goes to the first artifact slot and nothing stays on the mouse.
		assertSame(ItemsTC.CLOUD_IN_A_BOTTLE, ClientHost.onServer(() -> PlayerDataTC.get(player).artifactInventory.func_70301_a(0)).func_77973_b());
		assertTrue(mouseOnServer().func_190926_b());
	}
	
	@Test
	public void aRightClickHeldOnAStackTakesOneOnTheNextTickUntilReleased()
	{
		put(15, new ItemStack(ItemsTC.GEL, 5));
		mc.func_147108_a(new GuiInventory(mc.field_71439_g));
		// A frame with the mouse at the slot comes before the press.
		ClientHost.frame(106, 30);
		ClientHost.click(106, 30, 1);
		// The press alone takes nothing; the next client tick takes 1 and leaves 4 in slot 15.
		assertTrue(mouseOnServer().func_190926_b());
		ClientHost.clientTick();
		assertEquals(1, mouseOnServer().func_190916_E());
		assertEquals(4, onServer(15).func_190916_E());
		ClientHost.release(106, 30, 1);
		// After the release, 12 more ticks must take no further item, so the mouse still holds 1.
		for(int i = 0; i < 12; ++i)
			ClientHost.clientTick();
		assertEquals(1, mouseOnServer().func_190916_E());
	}
	
	@Test
	public void aClickOnTheRecipeInTheMiddleOfTheCraftingListCraftsIt()
	{
		// The first recipe whose predicate is a block material; a work bench is placed two blocks
		// along x from the player for it.
		SuperRecipe recipe = SuperCraftingManager.recipes().filter(r -> r.predicate instanceof SuperCraftingPredicateBlockMaterial).findFirst().get();
		ClientHost.onServer(() -> {
			player.field_70170_p.func_175656_a(player.func_180425_c().func_177982_a(2, 0, 0), BlocksTC.WORK_BENCH.func_176223_P());
			PlayerDataTC data = PlayerDataTC.get(player);
			// Every slot is emptied so only the recipe's ingredients are present.
			for(int i = 0; i < data.playerInventory.func_70302_i_(); ++i)
				data.playerInventory.func_70299_a(i, ItemStack.field_190927_a);
			return null;
		});
		// Ingredient i goes into slot i, as a copy of its first matching stack set to the count
		// the recipe asks.
		for(int i = 0; i < recipe.items.length; ++i)
		{
			ItemStack ingredient = recipe.items[i].ingr.func_193365_a()[0].func_77946_l();
			ingredient.func_190920_e(recipe.items[i].count);
			put(i, ingredient);
		}
		mc.func_147108_a(new GuiInventory(mc.field_71439_g));
		// The middle row of the list is 44 pixels down the list, which starts 120 down.
		ClientHost.frame(10, 170);
		ClientHost.click(10, 170, 0);
		// The crafted output is on the mouse and the ingredient in slot 0 is used up.
		assertTrue(mouseOnServer().func_77969_a(recipe.output));
		assertTrue(onServer(0).func_190926_b());
	}
	
	@Test
	public void aCreativePlayerTakesAnItemFromTheListOnTheScreen()
	{
		ClientHost.onServer(() -> {
			player.func_71033_a(GameType.CREATIVE);
			return null;
		});
		// The server tells the client its abilities.
		ClientHost.serverTick(1);
		// The list shows the tab chosen last time.
		CreativeTabs shownBefore = WidgetCreativeMenu.tab;
		// The tab is restored in finally, since the static choice carries over to every later
		// screen.
		WidgetCreativeMenu.tab = CreativeTabsTC.TAB_ITEMS;
		try
		{
			mc.func_147108_a(new GuiInventory(mc.field_71439_g));
			// In creative the inventory's first widget is the creative menu.
			WidgetCreativeMenu menu = (WidgetCreativeMenu) ((GuiNewInventory) mc.field_71462_r).widgets.get(0);
			// The first item of the list sits 7 pixels in and 10 down.
			int x = (int) menu.getActualX() + 10, y = (int) menu.getActualY() + 13;
			ClientHost.frame(x, y);
			ClientHost.click(x, y, 0);
			assertSame(menu.getItems().get(0).func_77973_b(), mouseOnServer().func_77973_b());
		} finally
		{
			// Restores the tab and survival mode, with a tick so the client hears it.
			WidgetCreativeMenu.tab = shownBefore;
			ClientHost.onServer(() -> {
				player.func_71033_a(GameType.SURVIVAL);
				return null;
			});
			ClientHost.serverTick(1);
		}
	}
	
	@Test
	public void aClientThatJoinsInCreativeFindsTheCreativeMenuInItsInventory()
	{
		// New joins get creative, so the rejoined player comes in creative.
		ServerLauncher.setGameType(GameType.CREATIVE);
		try
		{
			ServerLauncher.disconnectPlayer(player);
			// The field is replaced so later tests and @After use the new player object.
			player = ServerLauncher.joinClient(player.func_70005_c_());
			mc.func_147108_a(new GuiInventory(mc.field_71439_g));
			assertTrue(((GuiNewInventory) mc.field_71462_r).widgets.get(0) instanceof WidgetCreativeMenu);
		} finally
		{
			// The default game type and the player's mode go back to survival for the tests after.
			ServerLauncher.setGameType(GameType.SURVIVAL);
			ClientHost.onServer(() -> {
				player.func_71033_a(GameType.SURVIVAL);
				return null;
			});
			ClientHost.serverTick(1);
		}
	}
	
	@Test
	public void theCreativeMenusBarAtAPlaceShowsTheRowThatPlaceStandsFor()
	{
		// Only the client's creative flag is set, with no server change, and that is enough to
		// show the menu.
		mc.field_71439_g.field_71075_bZ.field_75098_d = true;
		try
		{
			mc.func_147108_a(new GuiInventory(mc.field_71439_g));
			WidgetCreativeMenu menu = (WidgetCreativeMenu) ((GuiNewInventory) mc.field_71462_r).widgets.get(0);
			// 83 items fill 9 rows of 10, of which 5 show: the bar's middle shows from row 2 on.
			NonNullList<ItemStack> items = menu.getItems();
			items.clear();
			// 83 items take 9 rows of 10, 5 show, so the top row runs 0 to 4 and the middle of the
			// bar gives 2.
			for(int i = 0; i < 83; ++i)
				items.add(new ItemStack(ItemsTC.GEL));
			// The bar is dragged from its top to the middle of its run, which starts 14 down.
			int x = (int) menu.getActualX() + menu.width - 10, y = (int) menu.getActualY();
			ClientHost.click(x, y + 14, 0);
			ClientHost.drag(x, y + 14 + (menu.height - 28) / 2, 0);
			ClientHost.clientTick();
			assertEquals(2, WidgetCreativeMenu.tabScrollAmount);
			// Releasing ends the drag so it does not continue into later input.
			ClientHost.release(x, y + 14, 0);
		} finally
		{
			// The static scroll goes back to 0 so the next menu starts at its top.
			WidgetCreativeMenu.tabScrollAmount = 0;
			mc.field_71439_g.field_71075_bZ.field_75098_d = false;
		}
	}
}
