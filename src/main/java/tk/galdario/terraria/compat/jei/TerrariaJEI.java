/*
 * JEI plugin that registers the super crafting category and its recipes. registerCategories adds
 * an SCCategory, and register hands every recipe from SuperCraftingManager to JEI, with SCWrapper
 * wrapping each one for display. Both calls use the same uid. The other hooks do nothing.
 */
package tk.galdario.terraria.compat.jei;

import java.util.function.Predicate;
import java.util.stream.Collectors;

import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.ISubtypeRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.ingredients.IModIngredientRegistration;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import tk.galdario.terraria.api.crafting.SuperCraftingManager;
import tk.galdario.terraria.compat.jei.sucraft.SCCategory;
import tk.galdario.terraria.compat.jei.sucraft.SCWrapper;

@JEIPlugin
public class TerrariaJEI implements IModPlugin
{
	/**
	 * This uid links the category, the recipe list and the wrapper factory, and it also forms the
	 * title key jei.terraria.supercrafting.
	 */
	public static final String PREF_SUPER_CRAFTING = "terraria.supercrafting";

	@Override
	public void onRuntimeAvailable(IJeiRuntime jeiRuntime)
	{
	}

	@Override
	public void register(IModRegistry reg)
	{
		reg.addRecipes(SuperCraftingManager.recipes().collect(Collectors.toList()), PREF_SUPER_CRAFTING);
		reg.handleRecipes(SuperCraftingManager.SuperRecipe.class, SCWrapper::new, PREF_SUPER_CRAFTING);
	}

	/**
	 * Appends each stack of added that passes condition to master, in order, and keeps duplicates.
	 */
	private static void addAllIf(NonNullList<ItemStack> master, NonNullList<ItemStack> added, Predicate<ItemStack> condition)
	{
		added.stream().filter(condition).forEach(master::add);
	}

	/**
	 * True when list holds a non-empty stack for which stack.func_77969_a returns true; empty
	 * entries are skipped.
	 */
	private static boolean containsStack(ItemStack stack, NonNullList<ItemStack> list)
	{
		return list.stream().anyMatch(i -> !i.func_190926_b() && stack.func_77969_a(i));
	}

	@Override
	public void registerIngredients(IModIngredientRegistration ing)
	{
	}

	@Override
	public void registerItemSubtypes(ISubtypeRegistry sreg)
	{
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration reg)
	{
		reg.addRecipeCategories(new SCCategory(reg.getJeiHelpers()));
	}
}
