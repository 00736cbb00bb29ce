/*
 * Finds who adds extra tooltip lines for a stack: the stack's item if it implements this
 * interface, otherwise the block that the item stands for if that does; an empty stack or any
 * other stack gets null.
 */
package tk.galdario.terraria.api.items;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.tooltip.TooltipBody;

/**
 * Adds lines to a tooltip after the item's own description.
 */
public interface IAdditionalDescriptor
{
	@SideOnly(Side.CLIENT)
	void describeAdditionalInfo(ItemStack stack, TooltipBody lines, EntityPlayer player);
	
	static IAdditionalDescriptor getDescriptor(ItemStack stack)
	{
		if(stack.func_190926_b())
			return null;
		if(stack.func_77973_b() instanceof IAdditionalDescriptor)
			return (IAdditionalDescriptor) stack.func_77973_b();
		// The block lookup lets a block describe its own item form.
		Block blk = Block.func_149634_a(stack.func_77973_b());
		if(blk instanceof IAdditionalDescriptor)
			return (IAdditionalDescriptor) blk;
		return null;
	}
}
