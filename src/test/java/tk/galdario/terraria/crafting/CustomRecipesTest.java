/*
 * Loads recipes from text files in the mod's custom_recipes folder. Each test writes files whose
 * names start with tcraft_ and has SuperCraftingManager parse the folder on the server. It then
 * finds the result in CUSTOM_RECIPES by its id, which is "terraria:" followed by the file name.
 * tearDown deletes those files and parses again after every test, so later tests see only the
 * recipes that were there before. The tests cover crafting a loaded recipe, two ingredients
 * competing for one stack, files that are left out, and the server-to-client copy of the list.
 */
package tk.galdario.terraria.crafting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galdario.hammercore.net.transport.TransportSession;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

import org.junit.After;
import org.junit.Test;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.api.crafting.CustomRecipeReceiver;
import tk.galdario.terraria.api.crafting.SuperCraftingManager;
import tk.galdario.terraria.api.crafting.SuperCraftingManager.SuperRecipe;
import tk.galdario.terraria.common.data.player.EnumInventoryType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.net.player.PacketAttemptCraft;

public class CustomRecipesTest
{
	/**
	 * This spot is 20 blocks along z from CraftingTest's AT.
	 */
	static final BlockPos AT = new BlockPos(-3500, 150, 3520);
	
	static File dir()
	{
		// dir is reached from write and tearDown as well as from the tests, so it boots the host
		// itself before MOD_FOLDER is read.
		TestHost.boot();
		return new File(TerrariaCraft.MOD_FOLDER, "custom_recipes");
	}
	
	@After
	public void tearDown()
	{
		// Only tcraft_ files are removed, so any other file in the folder survives the tests.
		for(File f : dir().listFiles((d, n) -> n.startsWith("tcraft_")))
			f.delete();
		// Parsing again drops the deleted recipes from CUSTOM_RECIPES, including any that
		// theClientTakesTheCustomRecipesTheServerSends rebuilt from bytes.
		TestHost.run(SuperCraftingManager::$parseCustomRecipes);
	}
	
	static void write(String name, String text) throws IOException
	{
		// Writes the text as UTF-8, replacing any file of the same name.
		Files.write(new File(dir(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
	
	@Test
	public void aRecipeFromTheFolderIsCraftedAtAHellforge() throws IOException
	{
		// The recipe needs 3 copper ore at a FURNACE-tier station within 4 blocks and makes 2
		// copper bars; the output id copper_ingot resolves to ItemsTC.COPPER_BAR, as the mouse
		// check shows.
		write("tcraft_bar.json", "{Id:\"terraria:recipe\",Predicate:{Id:\"terraria:furnace\",FurnaceTier:\"FURNACE\",Range:4},Output:{id:\"terraria:copper_ingot\",Count:2b,Damage:0s},Ingredients:[{Count:3,Matching:[{id:\"terraria:ore/copper\",Count:1b,Damage:0s}]}]}");
		// A written file counts only once the folder is parsed, so parsing follows every write.
		TestHost.run(SuperCraftingManager::$parseCustomRecipes);
		EntityPlayerMP player = ClientSide.playerAt(AT);
		Item ore = Item.func_150898_a(BlocksTC.COPPER_ORE);
		IInventory inv = TestHost.onServer(() -> {
			IInventory main = PlayerDataTC.get(player).getInventory(EnumInventoryType.MAIN_INVENTORY);
			main.func_174888_l();
			// Four ore go in slot 4; the craft takes 3, leaving the 1 checked at the end.
			main.func_70299_a(4, new ItemStack(ore, 4));
			player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
			TestHost.world().func_175656_a(AT.func_177982_a(1, -1, 1), Blocks.field_150346_d.func_176223_P());
			// A hellforge at (1, 0, 1), standing on dirt, is the only station; the check below
			// shows it meets the FURNACE tier.
			TestHost.world().func_175656_a(AT.func_177982_a(1, 0, 1), BlocksTC.HELLFORGE.func_176223_P());
			return main;
		});
		assertTrue(TestHost.onServer(() -> custom("tcraft_bar.json").isStationPresent(player)));
		// The packet names the recipe by its file-based id rather than by a recipe object.
		TestHost.fromClient(player, new PacketAttemptCraft().fill(new ResourceLocation("terraria:tcraft_bar.json")));
		ItemStack mouse = player.field_71071_by.func_70445_o();
		assertSame(ItemsTC.COPPER_BAR, mouse.func_77973_b());
		assertEquals(2, mouse.func_190916_E());
		assertEquals(1, inv.func_70301_a(4).func_190916_E());
	}
	
	@Test
	public void twoIngredientsThatShareTheBarsTakeNoneWhenTheBarsMeetOnlyOne() throws IOException
	{
		// There are two ingredients of 3 copper bars each, so 4 bars meet either one alone but not
		// both, which would need 6.
		write("tcraft_twice.json", "{Id:\"terraria:recipe\",Output:{id:\"terraria:tin_ingot\",Count:1b,Damage:0s},Ingredients:[{Count:3,Matching:[{id:\"terraria:copper_ingot\",Count:1b,Damage:0s}]},{Count:3,Matching:[{id:\"terraria:copper_ingot\",Count:1b,Damage:0s}]}]}");
		TestHost.run(SuperCraftingManager::$parseCustomRecipes);
		EntityPlayerMP player = ClientSide.playerAt(AT);
		IInventory inv = TestHost.onServer(() -> {
			IInventory main = PlayerDataTC.get(player).getInventory(EnumInventoryType.MAIN_INVENTORY);
			main.func_174888_l();
			main.func_70299_a(4, ItemsTC.COPPER_BAR.stack(4));
			player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
			return main;
		});
		TestHost.fromClient(player, new PacketAttemptCraft().fill(new ResourceLocation("terraria:tcraft_twice.json")));
		// Nothing is made and all 4 bars stay in slot 4, so no bars are taken for the first
		// ingredient when the second cannot be met.
		assertTrue(player.field_71071_by.func_70445_o().func_190926_b());
		assertEquals(4, inv.func_70301_a(4).func_190916_E());
	}
	
	static SuperRecipe custom(String file)
	{
		// Returns null when no loaded recipe has the id, which the test of bad files relies on.
		return SuperCraftingManager.CUSTOM_RECIPES.stream().filter(r -> r.id.toString().equals("terraria:" + file)).findFirst().orElse(null);
	}
	
	@Test
	public void filesThatDoNotParseOrNameNoKnownTypeAreLeftOut() throws IOException
	{
		// The text is cut off, so it cannot parse.
		write("tcraft_bad.json", "{Id:\"terraria:recipe\",Output:{id:");
		// The text parses but names an Id type other than terraria:recipe.
		write("tcraft_odd.json", "{Id:\"terraria:shapeless\",Output:{id:\"terraria:copper_ingot\",Count:1b,Damage:0s},Ingredients:[]}");
		// A valid recipe with no ingredients is loaded alongside the two bad files, showing that
		// bad files do not stop the others.
		write("tcraft_good.json", "{Id:\"terraria:recipe\",Output:{id:\"terraria:copper_ingot\",Count:1b,Damage:0s},Ingredients:[]}");
		TestHost.run(SuperCraftingManager::$parseCustomRecipes);
		assertNull(custom("tcraft_bad.json"));
		assertNull(custom("tcraft_odd.json"));
		assertNotNull(custom("tcraft_good.json"));
	}
	
	@Test
	public void theClientTakesTheCustomRecipesTheServerSends() throws Exception
	{
		write("tcraft_sent.json", "{Id:\"terraria:recipe\",Predicate:{Id:\"terraria:anvil\",AnvilType:\"HARDMODE\",Range:3},Output:{id:\"terraria:tin_ingot\",Count:1b,Damage:0s},Ingredients:[{Count:2,Matching:[{id:\"terraria:copper_ingot\",Count:1b,Damage:0s}]}]}");
		TestHost.run(SuperCraftingManager::$parseCustomRecipes);
		// The recipe is serialized before the round trip, for comparison with what the client side
		// rebuilds.
		NBTTagCompound sent = custom("tcraft_sent.json").serialize();
		// The session builder is private and static, so it is reached by reflection and invoked
		// with a null receiver; the session's private data field holds the bytes it carries.
		Method session = SuperCraftingManager.class.getDeclaredMethod("genCustomRecipesSession");
		session.setAccessible(true);
		Field data = TransportSession.class.getDeclaredField("data");
		data.setAccessible(true);
		byte[] bytes = (byte[]) data.get(session.invoke(null));
		TestHost.run(() -> {
			// Clearing the list first means the recipe checked below can only come from the bytes.
			SuperCraftingManager.CUSTOM_RECIPES.clear();
			new CustomRecipeReceiver().read(new ByteArrayInputStream(bytes), bytes.length);
		});
		// Equal serialized forms show that the predicate, output and ingredients all survived the
		// trip.
		assertEquals(sent, custom("tcraft_sent.json").serialize());
	}
}
