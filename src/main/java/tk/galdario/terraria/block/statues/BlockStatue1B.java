/*
 * Provides a one-block statue base that stands on a solid top face and faces the player who placed
 * it. Placement and every neighbour change run the same support test, and the statue breaks with
 * drops once it fails. heightPx sets both the selection box and the default collision. Entities of
 * the IIgnoreStatueCollision type get no collision boxes and walk through. The statue renders in
 * the cutout layer, and its item has a stack size of 99 and white rarity.
 */
package tk.galdario.terraria.block.statues;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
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

import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.entity.IIgnoreStatueCollision;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.block.base.BlockBaseTC;

/**
 * One-block statue base, standing on a solid block and facing the player who placed it; heightPx
 * is its height. A subclass that is an ITileBlock names its own tile.
 */
public class BlockStatue1B extends BlockBaseTC implements IBlockItemRegisterListener, IRareItem
{
	/**
	 * In pixels: 16 is exactly one block, and a subclass may set more or less.
	 */
	protected float heightPx = 16;
	
	public BlockStatue1B()
	{
		super(Material.field_151576_e);
		this.func_149672_a(SoundTypesTC.COMMON);
		this.minToolPower = 0.0F;
		this.toolMineModifier = 0.05F;
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		// The opposite of the direction the player looks, so the statue turns toward them.
		return func_176223_P().func_177226_a(IBlockHorizontal.FACING, placer.func_174811_aO().func_176734_d());
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Keeps the base placement rules and also needs a solid top below.
		return super.func_176196_c(worldIn, pos) && worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// The statue is broken with its drops once the block below stops offering a solid top.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// The box height is heightPx / 16 blocks, so 24 gives 1.5 and 8 gives 0.5.
		return new AxisAlignedBB(0, 0, 0, 1, heightPx / 16F, 1);
	}
	
	@Override
	public void func_185477_a(IBlockState blockState, World worldIn, BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> list, @Nullable Entity collider, boolean isActualState)
	{
		// Colliders implementing IIgnoreStatueCollision pass through statues.
		if(collider instanceof IIgnoreStatueCollision)
			return;
		// Every other collider gets the normal boxes from the base class.
		super.func_185477_a(blockState, worldIn, pos, mask, list, collider, isActualState);
	}
	
	@Override
	public ItemRarity getRarity()
	{
		// Statues show with the lowest rarity colour, white.
		return ItemRarity.WHITE;
	}
	
	@Override
	public void onItemBlockRegistered(Item itemBlock)
	{
		itemBlock.func_77625_d(99);
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
}
