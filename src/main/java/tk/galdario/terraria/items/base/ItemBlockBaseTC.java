package tk.galdario.terraria.items.base;

import com.galdario.hammercore.utils.IRegisterListener;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.api.items.ILeftClickableItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.blocks.ICreativePlaceable;
import tk.galdario.terraria.api.npc.Economy;

/**
 * Item form of the mod's blocks. It places the block that getBlockForPlacement gives, and
 * nothing when that is null.
 */
public class ItemBlockBaseTC extends ItemBlock implements IRareItem, ILeftClickableItem, IRegisterListener
{
	/**
	 * The most one stack holds; func_77625_d sets it too.
	 */
	protected int stackSize = 64;
	/**
	 * Value bound in Economy on registration; 0 or less binds nothing.
	 */
	protected int sellValue;
	protected IRareItem.ItemRarity rarity;
	
	public ItemBlockBaseTC(Block block)
	{
		super(block);
	}
	
	@Override
	public Item func_77625_d(int maxStackSize)
	{
		stackSize = maxStackSize;
		return super.func_77625_d(maxStackSize);
	}
	
	@Override
	public int getItemStackLimit(ItemStack stack)
	{
		return stackSize;
	}
	
	@Override
	public IRareItem.ItemRarity getRarity()
	{
		return rarity;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack stack)
	{
	}
	
	@Override
	public void onRegistered()
	{
		if(sellValue > 0)
			Economy.bindValue(this, sellValue);
	}
	
	/**
	 * The block to place, or null to place nothing. An ICreativePlaceable item places its block
	 * only for a player in creative mode.
	 */
	protected Block getBlockForPlacement(EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		if(this instanceof ICreativePlaceable && !playerIn.field_71075_bZ.field_75098_d)
			return null;
		return func_179223_d();
	}
	
	/**
	 * Places the block against the clicked face, or into the clicked block where that can be
	 * replaced, where the player may build and no living entity is in the way, and takes one from
	 * the stack.
	 */
	@Override
	public EnumActionResult func_180614_a(EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		Block block = getBlockForPlacement(playerIn, worldIn, pos, hand, facing, hitX, hitY, hitZ);
		if(block == null)
			return EnumActionResult.PASS;
		if(!worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos))
			pos = pos.func_177972_a(facing);
		ItemStack stack = playerIn.func_184586_b(hand);
		if(stack.func_190926_b() || !playerIn.func_175151_a(pos, facing, stack) || !block.func_176198_a(worldIn, pos, facing) || !worldIn.func_190527_a(block, pos, false, facing, null))
			return EnumActionResult.FAIL;
		IBlockState state = block.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, stack.func_77952_i(), playerIn, hand);
		worldIn.func_180501_a(pos, state, 11);
		IBlockState placed = worldIn.func_180495_p(pos);
		if(placed.func_177230_c() != block)
			return EnumActionResult.FAIL;
		block.func_180633_a(worldIn, pos, placed, playerIn, stack);
		stack.func_190918_g(1);
		return EnumActionResult.SUCCESS;
	}
}
