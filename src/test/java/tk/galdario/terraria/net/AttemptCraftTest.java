/*
 * Sends craft requests for one recipe as if from the player's client, then checks the server's
 * changes to the main inventory and the cursor. join picks the first recipe with exactly two
 * ingredients. give fills the first slots with full counts of some of its ingredients. Each test
 * then sends PacketAttemptCraft with the recipe id. empty clears the mod's main inventory and the
 * cursor both before each fill and after each test, so neither test sees the other's leftovers.
 */
package tk.galdario.terraria.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.api.crafting.SuperCraftingManager;
import tk.galdario.terraria.api.crafting.SuperCraftingManager.SuperRecipe;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.net.player.PacketAttemptCraft;

public class AttemptCraftTest
{
	private static EntityPlayerMP player;
	private static SuperRecipe recipe;
	
	@BeforeClass
	public static void join()
	{
		player = TestHost.player();
		// get() throws if no recipe has exactly two ingredients, which fails the whole class
		// during setup.
		recipe = SuperCraftingManager.recipes().filter(r -> r.items.length == 2).findFirst().get();
	}
	
	@After
	public void clear()
	{
		empty();
	}
	
	private static void empty()
	{
		TestHost.run(() -> {
			IInventory inv = inventory();
			// Every slot of the mod's own main inventory is set to the empty stack, and the
			// vanilla inventory's cursor stack is cleared as well.
			for(int i = 0; i < inv.func_70302_i_(); ++i)
				inv.func_70299_a(i, ItemStack.field_190927_a);
			player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		});
	}
	
	private static IInventory inventory()
	{
		return PlayerDataTC.get(player).getInventory(EnumInventoryType.MAIN_INVENTORY);
	}
	
	/**
	 * Puts the first given ingredients of the recipe into the first slots.
	 */
	private static void give(int ingredients)
	{
		empty();
		TestHost.run(() -> {
			for(int i = 0; i < ingredients; ++i)
			{
				// Uses the first stack the ingredient lists, with its count set to what the recipe
				// needs; for example, an ingredient needing 3 puts a stack of 3 in slot i.
				ItemStack stack = recipe.items[i].ingr.func_193365_a()[0].func_77946_l();
				stack.func_190920_e(recipe.items[i].count);
				inventory().func_70299_a(i, stack);
			}
		});
	}
	
	@Test
	public void theIngredientsGoAndTheProductIsOnTheCursor()
	{
		give(2);
		TestHost.fromClient(player, new PacketAttemptCraft().fill(recipe.id));
		TestHost.run(() -> {
			ItemStack cursor = player.field_71071_by.func_70445_o();
			// The cursor must hold the recipe's output at its exact count, and slots 0 and 1,
			// which held both ingredients, must now be empty.
			assertTrue(cursor.func_77969_a(recipe.output));
			assertEquals(recipe.output.func_190916_E(), cursor.func_190916_E());
			assertTrue(inventory().func_70301_a(0).func_190926_b());
			assertTrue(inventory().func_70301_a(1).func_190926_b());
		});
	}
	
	@Test
	public void withAnIngredientMissingNothingIsTaken()
	{
		// Only the first ingredient is given, so the craft must fail: the cursor stays empty and
		// slot 0 keeps its full count.
		give(1);
		TestHost.fromClient(player, new PacketAttemptCraft().fill(recipe.id));
		TestHost.run(() -> {
			assertTrue(player.field_71071_by.func_70445_o().func_190926_b());
			assertEquals(recipe.items[0].count, inventory().func_70301_a(0).func_190916_E());
		});
	}
}
