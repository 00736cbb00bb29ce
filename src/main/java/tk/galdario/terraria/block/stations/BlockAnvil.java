/*
 * Defines an anvil block whose rotation is stored as the ordinal of EnumRotation.FACING, and uses
 * that ordinal directly as its metadata. Placement maps the placer's yaw quadrant to a rotation.
 * rotateBlock steps through the rotations 0 to 3 in turn. The collision routine picks one row of
 * MODEL_AABBS by the facing's horizontal index, so metadata, rotation and collision rows must stay
 * in step. Three methods share one support rule: the position from func_177977_b must have a solid
 * UP side.
 */
package tk.galdario.terraria.block.stations;

import com.galdario.hammercore.internal.blocks.IItemBlock;
import com.galdario.hammercore.utils.EnumRotation;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.block.item.ItemBlockAnvil;
import tk.galdario.terraria.block.tiles.TileLinkable;

public class BlockAnvil
		extends BlockBaseTC
		implements IItemBlock
{
	/**
	 * Built once per block instance and returned by getItemBlock, so each anvil block is paired
	 * with its own item.
	 */
	public final ItemBlockAnvil item = new ItemBlockAnvil(this);

	public BlockAnvil(String anvil)
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.COMMON);
		// The name is built from the constructor argument plus a suffix; for example, "iron" gives
		// "iron_anvil".
		func_149663_c(anvil + "_anvil");
		func_149711_c(1.5F);

		minToolPower = 0;

		toolMineModifier = 0.025f;
	}

	/**
	 * One shared box spanning the full width and the lower three quarters of the cell;
	 * func_185496_a returns it for every state and position.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(0, 0, 0, 1, .75, 1);

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}

	@Override
	public ItemBlock getItemBlock()
	{
		return item;
	}

	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		// This is the same support check as in func_176198_a and func_189540_a. If the position
		// from func_177977_b has no solid UP side, func_175655_b is called on pos with true.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175655_b(pos, true);
	}

	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175655_b(pos, true);
	}

	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}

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
	public boolean rotateBlock(World world, BlockPos pos, EnumFacing side)
	{
		// Reads the current meta and adds one, wrapping past 3 back to 0, so repeated calls cycle
		// 0, 1, 2, 3, 0. For example, meta 3 becomes 4 and is reset to 0.
		int meta = world.func_180495_p(pos).func_177230_c().func_176201_c(world.func_180495_p(pos)) + 1;
		if(meta > 3)
			meta = 0;
		world.func_175656_a(pos, func_176203_a(meta));
		// Returns true on every call, after the state has been written.
		return true;
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// meta is used directly as an index into EnumRotation.values(), so it must be a valid
		// ordinal. The values produced by func_176201_c and rotateBlock meet this.
		return func_176223_P().func_177226_a(EnumRotation.FACING, EnumRotation.values()[meta]);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		// The meta is the FACING ordinal, which makes this the inverse of func_176203_a.
		int meta = state.func_177229_b(EnumRotation.FACING).ordinal();
		return meta;
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		// FACING is the only property, so the ordinal alone describes a state.
		return new BlockStateContainer(this, new IProperty[] { EnumRotation.FACING });
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase ent, ItemStack stack)
	{
		// Map the placer's yaw quadrant to a rotation meta
		int l = MathHelper.func_76128_c((double) (ent.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
		// l is yaw*4/360 plus 0.5, floored, then masked with 3. For example, yaw 90 gives 1.5,
		// floored to 1, so meta becomes 2. Yaw -90 gives -0.5, floored to -1, and masking makes it
		// 3, so meta becomes 3.
		int meta = 0;
		if(l == 0)
			meta = 1;
		if(l == 1)
			meta = 2;
		if(l == 2)
			meta = 0;
		if(l == 3)
			meta = 3;
		// The state passed in is replaced by the one built from meta. markAndNotifyBlock then
		// receives that same state as both old and new state, with flag 3.
		world.func_175656_a(pos, state = func_176203_a(meta));
		world.markAndNotifyBlock(pos, world.func_175726_f(pos), state, state, 3);
	}

	// Collision boxes of the model, one row per horizontal facing index
	public static final AxisAlignedBB[][] MODEL_AABBS = new AxisAlignedBB[][] {
		{
					new AxisAlignedBB(.875, 0, .75, .125, .125, .25),
					new AxisAlignedBB(.75, .125, .6875, .25, .1875, .3125),
					new AxisAlignedBB(.6875, .1875, .625, .3125, .375, .375),
					new AxisAlignedBB(.75, .375, .6875, .25, .4375, .3125),
					new AxisAlignedBB(.8125, .4375, .8125, .125, .6875, .1875),
					new AxisAlignedBB(.9375, .46875, .75, .8125, .65625, .25),
					new AxisAlignedBB(1.0, .5, .625, .9375, .625, .375),
					new AxisAlignedBB(.125, .46875, .6875, .0625, .53125, .3125),
					new AxisAlignedBB(.125, .53125, .75, 0, .65625, .25),
		},
		{
					new AxisAlignedBB(.25, 0, .875, .75, .125, .125),
					new AxisAlignedBB(.3125, .125, .75, .6875, .1875, .25),
					new AxisAlignedBB(.375, .1875, .6875, .625, .375, .3125),
					new AxisAlignedBB(.3125, .375, .75, .6875, .4375, .25),
					new AxisAlignedBB(.1875, .4375, .8125, .8125, .6875, .125),
					new AxisAlignedBB(.25, .46875, .9375, .75, .65625, .8125),
					new AxisAlignedBB(.375, .5, 1.0, .625, .625, .9375),
					new AxisAlignedBB(.3125, .46875, .125, .6875, .53125, .0625),
					new AxisAlignedBB(.25, .53125, .125, .75, .65625, 0),
		},
		{
					new AxisAlignedBB(.125, 0, .25, .875, .125, .75),
					new AxisAlignedBB(.25, .125, .3125, .75, .1875, .6875),
					new AxisAlignedBB(.3125, .1875, .375, .6875, .375, .625),
					new AxisAlignedBB(.25, .375, .3125, .75, .4375, .6875),
					new AxisAlignedBB(.1875, .4375, .1875, .875, .6875, .8125),
					new AxisAlignedBB(.0625, .46875, .25, .1875, .65625, .75),
					new AxisAlignedBB(0, .5, .375, .0625, .625, .625),
					new AxisAlignedBB(.875, .46875, .3125, .9375, .53125, .6875),
					new AxisAlignedBB(.875, .53125, .25, 1.0, .65625, .75),
		},
		{
					new AxisAlignedBB(.75, 0, .125, .25, .125, .875),
					new AxisAlignedBB(.6875, .125, .25, .3125, .1875, .75),
					new AxisAlignedBB(.625, .1875, .3125, .375, .375, .6875),
					new AxisAlignedBB(.6875, .375, .25, .3125, .4375, .75),
					new AxisAlignedBB(.8125, .4375, .1875, .1875, .6875, .875),
					new AxisAlignedBB(.75, .46875, .0625, .25, .65625, .1875),
					new AxisAlignedBB(.625, .5, 0, .375, .625, .0625),
					new AxisAlignedBB(.6875, .46875, .875, .3125, .53125, .9375),
					new AxisAlignedBB(.75, .53125, .875, .25, .65625, 1.0),
		}, };

	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		// pos is replaced by the result of TileLinkable.getBlockPosition before any box is added,
		// so the shapes are placed at that position rather than at the original one.
		pos = TileLinkable.getBlockPosition(worldIn, pos);
		// States without a horizontal rotation use the north row.
		EnumFacing face = state.func_177227_a().contains(EnumRotation.FACING) ? EnumFacing.valueOf(state.func_177229_b(EnumRotation.FACING).name()) : EnumFacing.NORTH;
		// func_176736_b gives the row index. Each of the nine boxes in that row is passed, with
		// pos and entityBox, to func_185492_a, which fills collidingBoxes.
		for(AxisAlignedBB box : MODEL_AABBS[face.func_176736_b()])
			func_185492_a(pos, entityBox, collidingBoxes, box);
	}
}
