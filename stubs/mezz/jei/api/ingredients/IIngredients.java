// Stand-in for the JEI API: only what the mod uses, written from its calls.
package mezz.jei.api.ingredients;

import java.util.List;

import mezz.jei.api.recipe.IIngredientType;

public interface IIngredients
{
	<T> void setInputLists(IIngredientType<T> type, List<List<T>> inputs);
	
	<T> void setOutput(IIngredientType<T> type, T output);
}
