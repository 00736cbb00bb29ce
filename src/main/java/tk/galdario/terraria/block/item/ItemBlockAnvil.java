/*
 * Item form of an anvil block, built with func_77622_d(99) in its constructor, whose func_77622_d
 * override completes the HEAVY_METAL achievement through PlayerDataTC.
 */
package tk.galdario.terraria.block.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.AchievementsTC;
import tk.galdario.terraria.items.base.ItemBlockBaseTC;

public class ItemBlockAnvil extends ItemBlockBaseTC
{
	public ItemBlockAnvil(Block block)
	{
		super(block);
		func_77625_d(99);
	}

	@Override
	public void func_77622_d(ItemStack stack, World worldIn, EntityPlayer playerIn)
	{
		// The achievement is granted only when worldIn.field_72995_K is false; otherwise the
		// override does nothing.
		if(!worldIn.field_72995_K)
			PlayerDataTC.get(playerIn).achievements().completeAchievement(AchievementsTC.HEAVY_METAL);
	}
}
