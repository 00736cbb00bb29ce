// Stand-in for the JEI API: only what the mod uses, written from its calls.
package mezz.jei.api.recipe;

@FunctionalInterface
public interface IRecipeWrapperFactory<T>
{
	IRecipeWrapper getRecipeWrapper(T recipe);
}
