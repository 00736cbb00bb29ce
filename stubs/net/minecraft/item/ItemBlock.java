// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item
{
	protected final Block field_150939_a;
	
	public ItemBlock(Block block)
	{
		this.field_150939_a = block;
		BLOCK_TO_ITEM.put(block, this);
	}
	
	public Block func_179223_d()
	{
		return field_150939_a;
	}
	
	@Override
	public String func_77658_a()
	{
		return field_150939_a.func_149739_a();
	}
	
	@Override
	public CreativeTabs func_77640_w()
	{
		return field_150939_a.func_149708_J();
	}
	
	/**
	 * Places the block against the clicked face, or into the clicked block where that can be
	 * replaced, where the player may build and no living entity is in the way, and takes one from
	 * the stack.
	 */
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		if(!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos))
			pos = pos.func_177972_a(facing);
		ItemStack stack = player.func_184586_b(hand);
		if(stack.func_190926_b() || !player.func_175151_a(pos, facing, stack) || !field_150939_a.func_176198_a(world, pos, facing) || !world.func_190527_a(field_150939_a, pos, false, facing, null))
			return EnumActionResult.FAIL;
		IBlockState state = field_150939_a.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, stack.func_77952_i(), player, hand);
		if(!placeBlockAt(stack, player, world, pos, facing, hitX, hitY, hitZ, state))
			return EnumActionResult.FAIL;
		stack.func_190918_g(1);
		return EnumActionResult.SUCCESS;
	}
	
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState)
	{
		world.func_180501_a(pos, newState, 11);
		IBlockState state = world.func_180495_p(pos);
		if(state.func_177230_c() != field_150939_a)
			return false;
		field_150939_a.func_180633_a(world, pos, state, player, stack);
		return true;
	}
}
