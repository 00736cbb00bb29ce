// Stand-in for the JEI API: only what the mod uses, written from its calls.
package mezz.jei.api.gui;

import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * The item slots of a recipe layout, by slot index.
 */
public interface IGuiItemStackGroup
{
	void init(int slotIndex, boolean input, int xPosition, int yPosition);
	
	void set(int slotIndex, ItemStack ingredient);
	
	void set(int slotIndex, List<ItemStack> ingredients);
}
