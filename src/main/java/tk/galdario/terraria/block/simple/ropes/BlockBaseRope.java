/*
 * Places a climbable rope that needs either more rope or a solid bottom face directly above it.
 * canStay is the one support test, used both when placing and whenever a neighbour changes. When
 * the support goes, the rope breaks with drops, which notifies the rope below it, so a whole
 * length falls at once. The item for the block is built by getItemBlock as an ItemBaseRope.
 */
package tk.galdario.terraria.block.simple.ropes;

import com.galdario.hammercore.internal.blocks.IItemBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.block.item.ItemBaseRope;

/**
 * A rope hanging under a block or under more rope. It is climbed, entities pass through it, and
 * its item is an ItemBaseRope worth sellValue.
 */
public class BlockBaseRope extends BlockBaseTC implements IItemBlock
{
	/**
	 * The box is a 4-pixel-wide column through the full height of the block.
	 */
	public static final AxisAlignedBB ROPE_AABB = new AxisAlignedBB(6 / 16D, 0, 6 / 16D, 10 / 16D, 1, 10 / 16D);
	
	/**
	 * Fixed per rope kind at construction and read through the rope's item.
	 */
	public final int sellValue;
	
	public BlockBaseRope(String name, int sellValue)
	{
		super(Material.field_151585_k);
		this.sellValue = sellValue;
		func_149663_c("ropes/" + name);
		func_149672_a(SoundTypesTC.GRASS);
		minToolPower = 0;
		toolMineModifier = 100;
		canCollide = false;
	}
	
	public boolean canStay(World world, BlockPos pos)
	{
		BlockPos up = pos.func_177984_a();
		// Any BlockBaseRope subclass counts as support, so different rope kinds can hang from each
		// other.
		return world.func_180495_p(up).func_177230_c() instanceof BlockBaseRope || world.isSideSolid(up, EnumFacing.DOWN);
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Keeps the usual placement rules of the base class and adds the hanging test.
		return super.func_176196_c(worldIn, pos) && canStay(worldIn, pos);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Breaking here triggers a neighbour update below, so each rope under this one runs the
		// same test in turn and falls.
		if(!canStay(worldIn, pos))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity)
	{
		return true;
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return ROPE_AABB;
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
	
	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	@Override
	public ItemBlock getItemBlock()
	{
		// A new ItemBaseRope is made on every call.
		return new ItemBaseRope(this);
	}
}
