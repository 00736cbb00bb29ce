// Stand-in for the JEI API: only what the mod uses, written from its calls.
package mezz.jei.api.recipe;

/**
 * A kind of ingredient, by the class of its values.
 */
public interface IIngredientType<T>
{
	Class<? extends T> getIngredientClass();
}
