// Stand-in for the JEI API: only what the mod uses, written from its calls.
package mezz.jei.api.recipe;

import mezz.jei.api.IJeiHelpers;

public interface IRecipeCategoryRegistration
{
	IJeiHelpers getJeiHelpers();
	
	void addRecipeCategories(IRecipeCategory<?>... recipeCategories);
}
