/*
 * Runs crafting the way a client would drive it. Each test places a station next to the player,
 * fills the player's main inventory of the mod and sends a PacketAttemptCraft from the client. It
 * then checks the mouse stack and what is left in the inventory. setUp runs on the server before
 * every test and empties the inventory, the mouse and the blocks around AT, so no station or item
 * from an earlier test can count. recipeFor, place and count are the shared steps, and count reads
 * the inventory on the server so it sees the packet's effect.
 */
package tk.galdario.terraria.crafting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;

import org.junit.Before;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.api.crafting.SuperCraftingManager;
import tk.galdario.terraria.api.crafting.SuperCraftingManager.SuperRecipe;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.ArmorTC;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.net.player.PacketAttemptCraft;

public class CraftingTest
{
	/**
	 * CustomRecipesTest's AT lies 20 blocks further along z, outside the cube this setUp clears.
	 */
	static final BlockPos AT = new BlockPos(-3500, 150, 3500);
	
	EntityPlayerMP player;
	IInventory inv;
	
	@Before
	public void setUp()
	{
		player = ClientSide.playerAt(AT);
		TestHost.run(() -> {
			inv = PlayerDataTC.get(player).getInventory(EnumInventoryType.MAIN_INVENTORY);
			inv.func_174888_l();
			// The mouse starts empty, since a held stack of another item makes the craft refuse
			// its output, as aFullMouseOfAnotherItemRefusesTheOutput shows.
			player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
			// Every block in the 13 by 13 by 13 cube centred on AT is reset. That covers each
			// station offset the tests use (at most 5 on an axis), so a leftover anvil cannot
			// satisfy a later station check.
			for(BlockPos pos : BlockPos.func_177980_a(AT.func_177982_a(-6, -6, -6), AT.func_177982_a(6, 6, 6)))
				TestHost.world().func_175698_g(pos);
		});
	}
	
	static SuperRecipe recipeFor(Item output)
	{
		// Picks the first recipe whose output is the given item; get throws when no recipe makes
		// it, which fails the test at once.
		return SuperCraftingManager.recipes().filter(r -> r.output.func_77973_b() == output).findFirst().get();
	}
	
	void place(BlockPos pos, Block block)
	{
		TestHost.run(() -> {
			// Dirt goes under the station's position first, so the station never stands on air.
			TestHost.world().func_175656_a(pos.func_177977_b(), Blocks.field_150346_d.func_176223_P());
			TestHost.world().func_175656_a(pos, block.func_176223_P());
		});
	}
	
	int count(Item item)
	{
		// Sums the sizes of every stack of the item across all slots, on the server; 10 bars in
		// slot 3 and 10 in slot 7 give 20.
		return TestHost.onServer(() -> {
			int n = 0;
			for(int i = 0; i < inv.func_70302_i_(); ++i)
				if(inv.func_70301_a(i).func_77973_b() == item)
					n += inv.func_70301_a(i).func_190916_E();
			return n;
		});
	}
	
	@Test
	public void aPlayerCraftsCopperHelmetAtAnAnvil()
	{
		place(AT.func_177982_a(2, 0, 1), BlocksTC.IRON_ANVIL);
		TestHost.run(() -> {
			// Twenty bars are split over two slots, and the helmet takes 15, so the 5 expected
			// below can only come from taking bars out of both slots.
			inv.func_70299_a(3, ItemsTC.COPPER_BAR.stack(10));
			inv.func_70299_a(7, ItemsTC.COPPER_BAR.stack(10));
		});
		TestHost.fromClient(player, new PacketAttemptCraft().fill(recipeFor(ArmorTC.COPPER_ARMOR.helmet).id));
		assertSame(ArmorTC.COPPER_ARMOR.helmet, player.field_71071_by.func_70445_o().func_77973_b());
		assertEquals(5, count(ItemsTC.COPPER_BAR));
	}
	
	@Test
	public void aFullMouseOfAnotherItemRefusesTheOutput()
	{
		place(AT.func_177982_a(2, 0, 1), BlocksTC.IRON_ANVIL);
		TestHost.run(() -> {
			// This is exactly the 15 bars the helmet takes, so only the full mouse can stop the
			// craft; the count staying at 15 shows nothing is taken when the output is refused.
			inv.func_70299_a(0, ItemsTC.COPPER_BAR.stack(15));
			player.field_71071_by.func_70437_b(ItemsTC.WORM_TOOTH.stack());
		});
		TestHost.fromClient(player, new PacketAttemptCraft().fill(recipeFor(ArmorTC.COPPER_ARMOR.helmet).id));
		assertSame(ItemsTC.WORM_TOOTH, player.field_71071_by.func_70445_o().func_77973_b());
		assertEquals(15, count(ItemsTC.COPPER_BAR));
	}
	
	@Test
	public void theOutputStacksOntoTheSameItemInTheMouse()
	{
		place(AT.func_177982_a(-1, 1, 0), BlocksTC.LEAD_ANVIL);
		TestHost.run(() -> {
			// The recipe takes 5 wooden arrows and 1 worm tooth and gives 5 unholy arrows: 7 - 5 =
			// 2 and 2 - 1 = 1, while the mouse's 5 becomes 10.
			inv.func_70299_a(0, ItemsTC.WOODEN_ARROW.stack(7));
			inv.func_70299_a(1, ItemsTC.WORM_TOOTH.stack(2));
			player.field_71071_by.func_70437_b(ItemsTC.UNHOLY_ARROW.stack(5));
		});
		TestHost.fromClient(player, new PacketAttemptCraft().fill(recipeFor(ItemsTC.UNHOLY_ARROW).id));
		assertEquals(10, player.field_71071_by.func_70445_o().func_190916_E());
		assertEquals(2, count(ItemsTC.WOODEN_ARROW));
		assertEquals(1, count(ItemsTC.WORM_TOOTH));
	}
	
	@Test
	public void anAnvilCountsOnlyWithinFourBlocks()
	{
		SuperRecipe recipe = recipeFor(ArmorTC.COPPER_ARMOR.helmet);
		// Offsets are from AT. A block 5 along a single axis fails, while (0, -4, 4) passes even
		// though it is about 5.7 away in a straight line, so the limit is not a straight-line
		// distance.
		place(AT.func_177982_a(5, 0, 0), BlocksTC.IRON_ANVIL);
		assertFalse(TestHost.onServer(() -> recipe.isStationPresent(player)));
		place(AT.func_177982_a(0, -4, 4), BlocksTC.IRON_ANVIL);
		assertTrue(TestHost.onServer(() -> recipe.isStationPresent(player)));
	}
	
	@Test
	public void aHardmodeRecipeRefusesAnIronAnvil()
	{
		// Takes the first recipe whose predicate serializes an AnvilType of HARDMODE; recipes with
		// no predicate are skipped before serialize is called.
		SuperRecipe recipe = SuperCraftingManager.recipes().filter(r -> r.predicate != null && "HARDMODE".equals(r.predicate.serialize().func_74779_i("AnvilType"))).findFirst().get();
		// An iron anvil one block away fails, so the refusal is not about range; a mythril anvil
		// at the same distance on the other side then passes.
		place(AT.func_177982_a(1, 0, 0), BlocksTC.IRON_ANVIL);
		assertFalse(TestHost.onServer(() -> recipe.isStationPresent(player)));
		place(AT.func_177982_a(-1, 0, 0), BlocksTC.MYTHRIL_ANVIL);
		assertTrue(TestHost.onServer(() -> recipe.isStationPresent(player)));
	}
	
	@Test
	public void aWorkBenchRecipeWantsAWorkBench()
	{
		// Takes a recipe whose predicate names the work_benches block material; the iron anvil
		// beside the player must not meet it.
		SuperRecipe recipe = SuperCraftingManager.recipes().filter(r -> r.predicate != null && "work_benches".equals(r.predicate.serialize().func_74779_i("BlockMaterial"))).findFirst().get();
		place(AT.func_177982_a(1, 0, 0), BlocksTC.IRON_ANVIL);
		assertFalse(TestHost.onServer(() -> recipe.isStationPresent(player)));
		place(AT.func_177982_a(0, -1, 2), BlocksTC.WORK_BENCH);
		assertTrue(TestHost.onServer(() -> recipe.isStationPresent(player)));
	}
	
	@Test
	public void aHandRecipeNeedsNoStation()
	{
		// Even with every block around AT cleared by setUp, the sticky bomb's recipe reports its
		// station present.
		assertTrue(TestHost.onServer(() -> recipeFor(ItemsTC.BOMB_STICKY).isStationPresent(player)));
	}
	
	@Test
	public void aSpectatorCannotCraft()
	{
		place(AT.func_177982_a(2, 0, 1), BlocksTC.IRON_ANVIL);
		TestHost.run(() -> {
			inv.func_70299_a(0, ItemsTC.COPPER_BAR.stack(15));
			// The player is switched to spectator on the server before the packet arrives.
			player.func_71033_a(GameType.SPECTATOR);
		});
		try
		{
			TestHost.fromClient(player, new PacketAttemptCraft().fill(recipeFor(ArmorTC.COPPER_ARMOR.helmet).id));
		} finally
		{
			// The finally puts the player back in survival whether or not the packet throws.
			TestHost.run(() -> player.func_71033_a(GameType.SURVIVAL));
		}
		// The mouse stays empty and all 15 bars remain, so a spectator's request takes nothing.
		assertTrue(player.field_71071_by.func_70445_o().func_190926_b());
		assertEquals(15, count(ItemsTC.COPPER_BAR));
	}
	
	@Test
	public void anOreIngredientTakesIronAndLeadAlike()
	{
		SuperRecipe lampPost = recipeFor(Item.func_150898_a(BlocksTC.LAMP_POST));
		place(AT.func_177982_a(2, 0, 1), BlocksTC.IRON_ANVIL);
		TestHost.run(() -> {
			// Two iron bars and one lead bar sit in separate slots, beside the first matching
			// stack of the recipe's second and third ingredients.
			inv.func_70299_a(0, ItemsTC.IRON_BAR.stack(2));
			inv.func_70299_a(1, ItemsTC.LEAD_BAR.stack(1));
			inv.func_70299_a(2, lampPost.items[1].getItems()[0].func_77946_l());
			inv.func_70299_a(3, lampPost.items[2].getItems()[0].func_77946_l());
		});
		TestHost.fromClient(player, new PacketAttemptCraft().fill(lampPost.id));
		assertSame(lampPost.output.func_77973_b(), player.field_71071_by.func_70445_o().func_77973_b());
		// An empty inventory after the craft means every stack was used up, the iron and lead bars
		// included.
		assertTrue(TestHost.onServer(inv::func_191420_l));
	}
}
