// Stand-in for the JEI API: only what the mod uses, written from its calls.
package mezz.jei.api.recipe;

public interface IRecipeWrapper
{
}
