// Stand-in for the JEI API: only what the mod uses, written from its calls.
package mezz.jei.api.ingredients;

import mezz.jei.api.recipe.IIngredientType;
import net.minecraft.item.ItemStack;

public final class VanillaTypes
{
	public static final IIngredientType<ItemStack> ITEM = () -> ItemStack.class;
	
	private VanillaTypes()
	{
	}
}
