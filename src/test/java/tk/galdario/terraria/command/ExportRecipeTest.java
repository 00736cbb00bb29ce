/*
 * Exercises tc_export_recipe. export picks the first registered SuperRecipe that matches a
 * predicate, runs the command and requires silent output. exported rebuilds the file path the
 * command is expected to write under the mod folder. Tests either read that JSON directly or copy
 * it into custom_recipes and reparse it, then compare output, ingredients and predicate with the
 * original. One test registers a table-and-chair recipe and removes it again. An unknown id must
 * print only the usage key and write no file.
 */
package tk.galdario.terraria.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.Predicate;

import net.minecraft.util.ResourceLocation;

import org.json.JSONObject;
import org.junit.Test;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.api.crafting.SuperCraftingManager;
import tk.galdario.terraria.api.crafting.SuperCraftingManager.SuperRecipe;
import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateBlock;
import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateTableChair;
import tk.galdario.terraria.init.ItemsTC;

public class ExportRecipeTest
{
	/**
	 * Boots the host first. findFirst().get() throws when no recipe matches, which fails the test.
	 * Any console output counts as a failure, because an export that succeeds prints nothing.
	 */
	private static SuperRecipe export(Predicate<SuperRecipe> which)
	{
		TestHost.boot();
		SuperRecipe recipe = SuperCraftingManager.recipes().filter(which).findFirst().get();
		String out = Console.run("tc_export_recipe " + recipe.id);
		assertEquals("", out.trim());
		return recipe;
	}
	
	private static File exported(SuperRecipe recipe)
	{
		// Joins namespace and path with a dot and turns slashes into underscores, so terraria:a/b
		// becomes terraria.a_b.json.
		return new File(new File(TerrariaCraft.MOD_FOLDER, "recipes_exports"), recipe.id.func_110624_b() + "." + recipe.id.func_110623_a().replace('/', '_') + ".json");
	}
	
	@Test
	public void theRecipeIsWrittenAsJsonNamedAfterItsId() throws IOException
	{
		SuperRecipe recipe = export(r -> r.predicate != null);
		JSONObject json = new JSONObject(new String(Files.readAllBytes(exported(recipe).toPath()), StandardCharsets.UTF_8));
		// The JSON carries no RecipeId key. The first ingredient's Count must equal the first
		// recipe item's count.
		assertFalse(json.has("RecipeId"));
		assertEquals(recipe.output.func_77973_b().getRegistryName().toString(), json.getJSONObject("Output").getString("id"));
		assertEquals(recipe.items.length, json.getJSONArray("Ingredients").length());
		assertEquals(recipe.items[0].count, json.getJSONArray("Ingredients").getJSONObject(0).getInt("Count"));
	}
	
	/**
	 * The exported recipe put into the custom recipes' folder and read from there.
	 */
	private static SuperRecipe readBack(SuperRecipe recipe) throws IOException
	{
		File custom = new File(new File(TerrariaCraft.MOD_FOLDER, "custom_recipes"), "tcmd_copy.json");
		// REPLACE_EXISTING lets a copy left behind by an earlier run be overwritten.
		Files.copy(exported(recipe).toPath(), custom.toPath(), StandardCopyOption.REPLACE_EXISTING);
		try
		{
			SuperCraftingManager.$parseCustomRecipes();
			// A parsed custom recipe takes the terraria namespace plus the file name, extension
			// included, as its id, and that is what this filter matches.
			SuperRecipe read = SuperCraftingManager.CUSTOM_RECIPES.stream().filter(r -> r.id.toString().equals("terraria:tcmd_copy.json")).findFirst().orElse(null);
			assertNotNull(read);
			return read;
		} finally
		{
			// Deleting the copy and reparsing runs even when an assertion above fails.
			custom.delete();
			SuperCraftingManager.$parseCustomRecipes();
		}
	}
	
	@Test
	public void anExportedRecipeReadsBackAsACustomRecipe() throws IOException
	{
		SuperRecipe recipe = export(r -> r.predicate != null);
		SuperRecipe read = readBack(recipe);
		assertTrue(read.output.func_77969_a(recipe.output));
		assertEquals(recipe.output.func_190916_E(), read.output.func_190916_E());
		assertEquals(recipe.items.length, read.items.length);
		assertEquals(recipe.predicate.getClass(), read.predicate.getClass());
	}
	
	@Test
	public void tableAndChairAndHandRecipesReadBackNeedingWhatTheyDid() throws IOException
	{
		ResourceLocation id = new ResourceLocation("terraria", "tcmd_table");
		// Registered on the server thread. The finally takes the recipe out of RECIPES_BY_IDS and
		// removes the returned recipe from RECIPES too.
		TestHost.run(() -> SuperCraftingManager.addTableAndChairRecipe(id, ItemsTC.GEL.stack(), ItemsTC.PINK_GEL.stack()));
		try
		{
			assertSame(SuperCraftingPredicateTableChair.INSTANCE, readBack(export(r -> r.id.equals(id))).predicate);
		} finally
		{
			TestHost.run(() -> SuperCraftingManager.RECIPES.remove(SuperCraftingManager.RECIPES_BY_IDS.remove(id)));
		}
		// A block predicate with a null block must read back with a null block as well.
		SuperRecipe hand = readBack(export(r -> r.predicate instanceof SuperCraftingPredicateBlock && ((SuperCraftingPredicateBlock) r.predicate).block == null));
		assertNull(((SuperCraftingPredicateBlock) hand.predicate).block);
	}
	
	@Test
	public void anUnknownIdOnlyShowsTheUsage()
	{
		String out = Console.run("tc_export_recipe terraria:tcmd_no_such_recipe");
		// The reply is the untranslated usage key, and nothing is written for the unknown id.
		assertEquals("command.terraria:export_recipe.usage", out.trim());
		assertFalse(new File(new File(TerrariaCraft.MOD_FOLDER, "recipes_exports"), "terraria.tcmd_no_such_recipe.json").exists());
	}
}
