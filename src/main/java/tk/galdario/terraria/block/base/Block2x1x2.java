/*
 * Builds one block out of four parts. The placement handler func_180633_a walks four steps from
 * the clicked position, and at each stop writes this block with a facing taken from the placer,
 * plus a TileLinkable whose linked field holds the origin. mayPlace runs the same walk first
 * without writing anything. Only the origin has OFFSET false, so it alone renders as MODEL and
 * yields drops. The link is the only thing tying the parts together: the neighbour handler and
 * func_180663_b follow it to call func_175655_b, and func_185496_a follows it to merge the parts
 * into one box.
 */
package tk.galdario.terraria.block.base;

import com.galdario.hammercore.api.ITileBlock;
import com.galdario.hammercore.api.blocks.INoBlockstate;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;
import com.galdario.hammercore.utils.base.Cast;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.blocks.IPlacePreviewBlock;
import tk.galdario.terraria.api.blocks.IRenderableMultiblock;
import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.block.tiles.TileRenderableLinkable;

public class Block2x1x2 extends BlockBaseTC implements ITileBlock<TileLinkable>, IPlacePreviewBlock
{
	/**
	 * This is evaluated as each instance is constructed, so a subclass that implements
	 * IRenderableMultiblock gets true here and newTile then returns TileRenderableLinkable.
	 */
	protected boolean isTESRenderable = this instanceof IRenderableMultiblock;
	
	/**
	 * Block2x2x1 reuses this property instead of declaring its own. In both classes, true marks
	 * every part except the origin.
	 */
	public static final PropertyBool OFFSET = PropertyBool.func_177716_a("offset");
	/**
	 * Height of the shape box in sixteenths of a block, measured up from the lowest linked part;
	 * 16 makes the box one block tall.
	 */
	protected float heightPx = 16;
	
	public Block2x1x2(Material blockMaterialIn, MapColor blockMapColorIn)
	{
		super(blockMaterialIn, blockMapColorIn);
	}
	
	public Block2x1x2(Material materialIn)
	{
		super(materialIn);
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}
	
	/**
	 * Runs when a neighbour changes. A part whose linked position no longer holds this block calls
	 * func_175655_b on itself. A part at the origin's height does the same when func_176196_c
	 * fails for it. Parts with no tile or no link are left untouched.
	 */
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos p_189540_5_)
	{
		TileLinkable tf = get(worldIn, pos);
		if(tf != null && tf.linked != null)
		{
			if(worldIn.func_180495_p(tf.linked).func_177230_c() != this)
				worldIn.func_175655_b(pos, true);
			else if(tf.linked.func_177956_o() == pos.func_177956_o() && !this.func_176196_c(worldIn, pos))
				worldIn.func_175655_b(pos, true);
		}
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
	
	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		// Only the origin returns MODEL; offset parts, and every part of an INoBlockstate
		// subclass, return ENTITYBLOCK_ANIMATED.
		return !state.func_177229_b(OFFSET).booleanValue() && !(this instanceof INoBlockstate) ? EnumBlockRenderType.MODEL : EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Offset parts add nothing, so a whole structure yields only the origin's drops.
		if(state.func_177229_b(OFFSET))
			return;
		super.getDrops(drops, world, pos, state, fortune);
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		TileLinkable tf = get(worldIn, pos);
		// Follows the link to the origin only while that position still holds this block. The
		// origin's own link points at itself.
		if(tf != null && tf.linked != null && worldIn.func_180495_p(tf.linked).func_177230_c() == this)
			worldIn.func_175655_b(tf.linked, true);
		super.func_180663_b(worldIn, pos, state);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		TileLinkable tf = get(source, pos);
		if(tf == null)
			return field_185505_j;
		// The scan always visits pos itself, whose link trivially equals its own, so once a tile
		// is present every infinity below is replaced.
		double minX = Double.POSITIVE_INFINITY;
		double minY = Double.POSITIVE_INFINITY;
		double minZ = Double.POSITIVE_INFINITY;
		
		double maxX = Double.NEGATIVE_INFINITY;
		double maxY = Double.NEGATIVE_INFINITY;
		double maxZ = Double.NEGATIVE_INFINITY;
		
		// Union of all neighbouring parts linked to the same origin
		for(int x = -1; x <= 1; ++x)
			for(int y = -1; y <= 1; ++y)
				for(int z = -1; z <= 1; ++z)
				{
					BlockPos opos = pos.func_177982_a(x, y, z);
					TileLinkable tda = Cast.cast(source.func_175625_s(opos), TileLinkable.class);
					if(tda != null)
						if(Objects.equals(tf.linked, tda.linked))
						{
							minX = Math.min(minX, opos.func_177958_n());
							minY = Math.min(minY, opos.func_177956_o());
							minZ = Math.min(minZ, opos.func_177952_p());
							
							maxX = Math.max(maxX, opos.func_177958_n() + 1);
							maxY = Math.max(maxY, opos.func_177956_o() + 1);
							maxZ = Math.max(maxZ, opos.func_177952_p() + 1);
						}
				}
		
		// Top of the box is taken from heightPx rather than the scanned extent
		return new AxisAlignedBB(minX - pos.func_177958_n(), minY - pos.func_177956_o(), minZ - pos.func_177952_p(), maxX - pos.func_177958_n(), minY + heightPx / 16F - pos.func_177956_o(), maxZ - pos.func_177952_p());
	}
	
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// The horizontal index sits in the low values and offset parts add 4; for example, facing
		// index 2 with OFFSET true stores 6.
		return state.func_177229_b(IBlockHorizontal.FACING).func_176736_b() + (state.func_177229_b(OFFSET).booleanValue() ? 4 : 0);
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Reverses func_176201_c: for example, 6 gives facing index 6 % 4 = 2 and OFFSET true,
		// because 6 >= 4.
		return func_176223_P().func_177226_a(IBlockHorizontal.FACING, EnumFacing.field_176754_o[meta % 4]).func_177226_a(OFFSET, meta >= 4);
	}
	
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { IBlockHorizontal.FACING, OFFSET });
	}
	
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		// mayPlace and getPlacePreviewState use the same expression for the facing, so the walk
		// that is checked and the walk that is built agree.
		EnumFacing ef = placer.func_174811_aO().func_176734_d();
		IBlockState b = func_176223_P().func_177226_a(IBlockHorizontal.FACING, ef);
		
		// If the check fails, the origin itself gets func_175655_b(pos, true) and no parts are
		// written.
		if(mayPlace(placer, worldIn, pos))
		{
			TileLinkable tf = newTile();
			tf.linked = pos;
			
			worldIn.func_175690_a(pos, tf);
			
			// Walk a clockwise square that ends back at the origin
			EnumFacing tmpf = ef;
			BlockPos rpos = pos;
			for(int i = 0; i < 4; ++i)
			{
				tmpf = tmpf.func_176746_e();
				rpos = rpos.func_177972_a(tmpf);
				// The fourth stop equals pos, so here the origin receives OFFSET false, and a
				// fresh tile replaces the one written before the loop.
				worldIn.func_175656_a(rpos, b.func_177226_a(OFFSET, !rpos.equals(pos)));
				tf = newTile();
				tf.linked = pos;
				worldIn.func_175690_a(rpos, tf);
			}
		} else
			worldIn.func_175655_b(pos, true);
	}
	
	/**
	 * Repeats the placement walk without writing anything. The fourth stop is pos, and it is
	 * skipped, so the origin itself is never tested. Every other stop needs func_176200_f of its
	 * current block and func_176196_c to pass; the first failure ends the loop with false.
	 */
	public boolean mayPlace(EntityLivingBase placer, World worldIn, BlockPos pos)
	{
		EnumFacing ef = placer.func_174811_aO().func_176734_d();
		
		boolean canPlaceAll = true;
		
		EnumFacing tmpf = ef;
		BlockPos rpos = pos;
		for(int i = 0; i < 4; ++i)
		{
			tmpf = tmpf.func_176746_e();
			rpos = rpos.func_177972_a(tmpf);
			
			if(!rpos.equals(pos))
				if(!(worldIn.func_180495_p(rpos).func_177230_c().func_176200_f(worldIn, rpos) && func_176196_c(worldIn, rpos)))
				{
					canPlaceAll = false;
					break;
				}
		}
		
		return canPlaceAll;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return false;
	}
	
	@Override
	public Class<TileLinkable> getTileClass()
	{
		return TileLinkable.class;
	}
	
	@Override
	public TileLinkable newTile()
	{
		return isTESRenderable ? new TileRenderableLinkable() : new TileLinkable();
	}
	
	public TileLinkable get(IBlockAccess source, BlockPos pos)
	{
		return Cast.cast(source.func_175625_s(pos), TileLinkable.class);
	}
	
	@Override
	public boolean canBePlacedByPlayer(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
	{
		return mayPlace(player, world, pos);
	}
	
	@Override
	public IBlockState getPlacePreviewState(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
	{
		// Previews the origin state with the same facing that placement would choose.
		return func_176223_P().func_177226_a(OFFSET, false).func_177226_a(IBlockHorizontal.FACING, player.func_174811_aO().func_176734_d());
	}
}
