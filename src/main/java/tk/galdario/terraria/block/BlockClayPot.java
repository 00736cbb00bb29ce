/*
 * Defines a clay pot block that must rest on a supporting face. It can be placed only where the
 * position from func_177977_b has a solid upward face. When the block is added or a neighbour
 * changes, it re-checks that face and calls func_175655_b on itself if support is gone. The
 * overrides below mark the pot as not a full or opaque cube, render it in the CUTOUT layer and cap
 * its item at 99.
 */
package tk.galdario.terraria.block;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.block.base.BlockBaseTC;

public class BlockClayPot extends BlockBaseTC implements IRareItem, IBlockItemRegisterListener
{
	public BlockClayPot()
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.SHATTER);
		func_149663_c("clay_pot");
		func_149711_c(1.5F);
		setHarvestLevel("pickaxe", 0);
		minToolPower = 0;
		toolMineModifier = .025F;
	}

	@Override
	public void onItemBlockRegistered(Item item)
	{
		// The limit is applied to the item form handed to this listener, not to the block.
		item.func_77625_d(99);
	}

	@Override
	public ItemRarity getRarity()
	{
		return ItemRarity.WHITE;
	}

	@Override
	public boolean shouldBurnInLava()
	{
		return false;
	}

	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		// Uses the same support test as func_176198_a and func_189540_a. With all three identical,
		// a pot that passes placement is not removed as soon as it is added.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175655_b(pos, true);
	}

	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos blockPos)
	{
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175655_b(pos, true);
	}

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
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		// UNDEFINED on every face tells neighbouring blocks that no side of the pot offers a shape
		// they can attach to.
		return BlockFaceShape.UNDEFINED;
	}
}
