/*
 * Wraps one super crafting recipe for JEI: the input slot contents, the output and a dependency
 * hint. Inputs come as one list per countable ingredient, and a predicate's icons are added as one
 * more input list. The dependency text is translated once in the constructor and split into
 * tooltip lines, which show while the mouse is over an 11×12 area at x=138. drawInfo draws in that
 * area either a cycling predicate icon or the depI/depA drawables assigned by
 * SCCategory.setRecipe.
 */
package tk.galdario.terraria.compat.jei.sucraft;

import com.galdario.hammercore.utils.ItemStackUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import tk.galdario.terraria.api.crafting.SuperCraftingManager;

public class SCWrapper implements IRecipeWrapper
{
	SuperCraftingManager.SuperRecipe recipe;

	private final List<String> tooltip;

	IDrawable depI, depA;

	public SCWrapper(SuperCraftingManager.SuperRecipe r)
	{
		recipe = r;
		// The tooltip stays null when there is no predicate or no dependency key. Otherwise the
		// translated text is split on newlines.
		if(recipe.predicate != null)
		{
			String dep = recipe.predicate.getDependency();
			if(dep == null)
				tooltip = null;
			else
				tooltip = Arrays.asList(I18n.func_135052_a(recipe.predicate.getDependency()).split("\n"));
		} else
			tooltip = null;
	}

	/**
	 * Each ingredient fills its own list through addItems, giving the choices for one slot. A
	 * fresh list is built on every call.
	 */
	public List<List<ItemStack>> getInputs()
	{
		List<List<ItemStack>> inputs = new ArrayList<>();
		for(SuperCraftingManager.CountableIngredient ci : recipe.items)
		{
			List<ItemStack> stacks = new ArrayList<>();
			ci.addItems(stacks);
			inputs.add(stacks);
		}
		return inputs;
	}

	public List getOutputs()
	{
		return Arrays.asList(recipe.output);
	}

	@Override
	public void getIngredients(IIngredients ing)
	{
		List<List<ItemStack>> inputs = getInputs();
		// The predicate icons go in as one extra input list, so JEI also indexes the recipe under
		// them. SCCategory places slots only for getInputs.
		if(recipe.predicate != null)
			inputs.add(recipe.predicate.getIcons());
		ing.setInputLists(VanillaTypes.ITEM, inputs);
		ing.setOutput(VanillaTypes.ITEM, recipe.output.func_77946_l());
	}

	@Override
	public List<String> getTooltipStrings(int mouseX, int mouseY)
	{
		String str = recipe.predicate != null ? recipe.predicate.getDependency() : null;
		if(str == null)
			return null;
		// The hit box covers x 138..148 and y 0..11, which matches the 11×12 dependency drawable
		// drawn at (138,0).
		return mouseX >= 138 && mouseY >= 0 && mouseX < 149 && mouseY < 12 ? tooltip : null;
	}

	@Override
	public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY)
	{
		SuperCraftingManager.ISuperCraftingPredicate predicate = recipe.predicate;
		if(predicate != null)
		{
			NonNullList<ItemStack> stacks = predicate.getIcons();
			if(!stacks.isEmpty())
			{
				ItemStack stack = ItemStackUtil.cycleItemStack(stacks);
				if(!stack.func_190926_b())
				{
					GlStateManager.func_179094_E();
					GlStateManager.func_179109_b(138F, 0F, 0F);
					// Scaling by 0.6875 by 0.75 shrinks the 16-pixel item to 11×12, the size of
					// the dependency drawable.
					GlStateManager.func_179152_a(0.6875F, 0.75F, 0.6875F);
					minecraft.func_175599_af().func_175042_a(stack, 0, 0);
					GlStateManager.func_179121_F();
					return;
				}
			}
		}
		// This is reached only when no icon was drawn. Under the mouse the active drawable is used
		// if it is set; otherwise the idle one is used.
		if(tooltip != null)
			if(mouseX >= 138 && mouseY >= 0 && mouseX < 149 && mouseY < 12 && depA != null)
				depA.draw(minecraft, 138, 0);
			else if(depI != null)
				depI.draw(minecraft, 138, 0);
	}
}
