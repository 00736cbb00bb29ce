/*
 * Defines a placed bottle block that can only rest on a furniture block with a solid top side. The
 * same support test gates placement, runs when the block is added and runs on neighbor changes.
 * Whenever the support is missing, the block is removed through func_175655_b with true.
 * Right-clicking harvests it through BlockHarvestManager on the side where field_72995_K is false.
 * It reports a small box, a non-full, non-opaque shape and translucent rendering.
 */
package tk.galdario.terraria.block.stations;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.blocks.BlockMaterial;
import tk.galdario.terraria.api.blocks.IFurnitureBlock;
import tk.galdario.terraria.api.blocks.IWorkbenchSubBlock;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;

public class BlockEmptyBottle extends BlockBaseTC implements IBlockItemRegisterListener, IWorkbenchSubBlock
{
	/**
	 * Covers 0.3125 to 0.6875 on X and Z, a centered 0.375 square, and is 0.34375 high.
	 */
	public static final AxisAlignedBB BOTTLE_AABB = new AxisAlignedBB(.3125, 0, .3125, .6875, .34375, .6875);
	
	public BlockEmptyBottle()
	{
		super(Material.field_151592_s);
		func_149663_c("empty_bottle");
		func_149711_c(1.5F);
		func_149672_a(SoundTypesTC.SHATTER);
		setHarvestLevel("pickaxe", 0);
		// Zero minimum tool power, unlike the altar's 80, with a mine modifier of 0.3.
		minToolPower=0;
		toolMineModifier = 0.3f;
	}
	
	@Override
	public void onItemBlockRegistered(Item item)
	{
		// Passes 999 to the block's item; BlockDynastyCup overrides this with 99.
		item.func_77625_d(999);
		BlockMaterial.PLACED_BOTTLE.add(this);
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// The harvest runs only when field_72995_K is false, yet true is returned on both sides.
		if(!worldIn.field_72995_K)
			BlockHarvestManager.harvestBlockByPlayer(playerIn, worldIn, pos, true);
		return true;
	}

	// Bottles only stay on top of solid furniture
	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		// The bottle is removed if the block below lacks a solid top face or is not an
		// IFurnitureBlock. A non-furniture block with a solid top still fails the second test.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) || !(worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof IFurnitureBlock))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		// Placement accepts only the same support that func_176213_c and func_189540_a require, so
		// a freshly placed bottle is not removed at once.
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof IFurnitureBlock;
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Repeats the support check whenever a neighbor changes, so removing the furniture below
		// also removes the bottle.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) || !(worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof IFurnitureBlock))
			worldIn.func_175655_b(pos, true);
	}
	
	/**
	 * This and the next two overrides return false for every state.
	 */
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.TRANSLUCENT;
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return BOTTLE_AABB;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		// UNDEFINED for every face and state.
		return BlockFaceShape.UNDEFINED;
	}
}
