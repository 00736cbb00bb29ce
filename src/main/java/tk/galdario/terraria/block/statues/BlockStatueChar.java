/*
 * Lettered statue whose func_149663_c argument is "statues/" plus c, e.g. 'a' gives statues/a.
 */
package tk.galdario.terraria.block.statues;

import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.init.BlocksTC;

public class BlockStatueChar extends BlockStatue2B
{
	public BlockStatueChar(float height, char c)
	{
		this.func_149663_c("statues/" + c);
		this.heightPx = height;
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Yields stack() from 50 BlocksTC.STONE, then appends the parent's recipes.
		c.addHeavyWorkBenchRecipe(stack(), new ItemStack(BlocksTC.STONE, 50));
		super.addRecipes(c);
	}
}
