/*
 * Builds one block out of four parts in two rows. The placement handler func_180633_a writes the
 * origin with OFFSET false, then three OFFSET parts reached through func_177984_a, a sideways step
 * along func_176746_e of the placer-derived facing, and func_177977_b; each part gets a
 * TileLinkable linked to the origin. mayPlace, built on canPlacePart, checks the non-origin
 * positions first; if any check fails, the origin gets func_175655_b instead. After placement, the
 * link ties the parts together for neighbour checks, removal and the combined shape box. Metadata,
 * render type and drops follow the same OFFSET rules as Block2x1x2.
 */
package tk.galdario.terraria.block.base;

import com.galdario.hammercore.api.ITileBlock;
import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;
import com.galdario.hammercore.api.blocks.INoBlockstate;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;
import com.galdario.hammercore.utils.base.Cast;

import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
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

public class Block2x2x1 extends BlockBaseTC implements ITileBlock<TileLinkable>, IBlockItemRegisterListener, IPlacePreviewBlock
{
	/**
	 * Evaluated as each instance is constructed, so a subclass implementing IRenderableMultiblock
	 * makes newTile return TileRenderableLinkable.
	 */
	protected boolean isTESRenderable = this instanceof IRenderableMultiblock;
	/**
	 * Box height in sixteenths of a block above the lowest linked part; 32 makes the box two
	 * blocks tall regardless of how many rows the scan finds.
	 */
	protected float heightPx = 32;
	
	public Block2x2x1(Material blockMaterialIn, MapColor blockMapColorIn)
	{
		super(blockMaterialIn, blockMapColorIn);
		// Both constructors set the same two BlockBaseTC fields to the same values, so any change
		// to them has to be made in both.
		this.minToolPower = 0F;
		this.toolMineModifier = 0.025F;
	}
	
	public Block2x2x1(Material materialIn)
	{
		super(materialIn);
		this.minToolPower = 0F;
		this.toolMineModifier = 0.025F;
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}
	
	/**
	 * Runs when a neighbour changes. A part whose origin no longer holds this block calls
	 * func_175655_b on itself. Only parts at the origin's height are also tested with
	 * func_176196_c, so upper-row parts never fail that test.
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
		return !state.func_177229_b(Block2x1x2.OFFSET).booleanValue() && !(this instanceof INoBlockstate) ? EnumBlockRenderType.MODEL : EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Offset parts add nothing, so the structure drops only through its origin.
		if(state.func_177229_b(Block2x1x2.OFFSET))
			return;
		super.getDrops(drops, world, pos, state, fortune);
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		TileLinkable tf = get(worldIn, pos);
		// Follows the link only while the origin still holds this block. The origin's link is its
		// own position.
		if(tf != null && tf.linked != null && worldIn.func_180495_p(tf.linked).func_177230_c() == this)
			worldIn.func_175655_b(tf.linked, true);
		super.func_180663_b(worldIn, pos, state);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Facing index plus 4 for offset parts; for example, index 1 stores 1 for the origin and 5
		// for an offset part.
		return state.func_177229_b(IBlockHorizontal.FACING).func_176736_b() + (state.func_177229_b(Block2x1x2.OFFSET).booleanValue() ? 4 : 0);
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Reverses func_176201_c: for example, 5 gives facing index 5 % 4 = 1 and OFFSET true.
		return func_176223_P().func_177226_a(IBlockHorizontal.FACING, EnumFacing.field_176754_o[meta % 4]).func_177226_a(Block2x1x2.OFFSET, meta >= 4);
	}
	
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { IBlockHorizontal.FACING, Block2x1x2.OFFSET });
	}
	
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		// Uses the same facing expression as mayPlace, so the sideways step that is checked is the
		// one that is built.
		EnumFacing ef = placer.func_174811_aO().func_176734_d();
		IBlockState b = func_176223_P().func_177226_a(IBlockHorizontal.FACING, ef);
		
		if(mayPlace(placer, worldIn, pos))
		{
			// Unlike Block2x1x2, the origin state is set explicitly here, with OFFSET false,
			// before its tile is written.
			worldIn.func_175656_a(pos, b.func_177226_a(Block2x1x2.OFFSET, false));
			
			TileLinkable tf = newTile();
			tf.linked = pos;
			worldIn.func_175690_a(pos, tf);
			
			// In each block that follows, the state is written first and the tile second, and
			// every tile links back to pos, not to the previous part.
			BlockPos rpos = pos.func_177984_a();
			worldIn.func_175656_a(rpos, b.func_177226_a(Block2x1x2.OFFSET, true));
			tf = newTile();
			tf.linked = pos;
			worldIn.func_175690_a(rpos, tf);
			
			// This sideways step uses the same direction mayPlace tested with ef.func_176746_e().
			rpos = rpos.func_177972_a(ef.func_176746_e());
			worldIn.func_175656_a(rpos, b.func_177226_a(Block2x1x2.OFFSET, true));
			tf = newTile();
			tf.linked = pos;
			worldIn.func_175690_a(rpos, tf);
			
			// The last part is reached from the sideways part through func_177977_b, which closes
			// the set at four positions.
			rpos = rpos.func_177977_b();
			worldIn.func_175656_a(rpos, b.func_177226_a(Block2x1x2.OFFSET, true));
			tf = newTile();
			tf.linked = pos;
			worldIn.func_175690_a(rpos, tf);
		} else
			worldIn.func_175655_b(pos, true);
	}
	
	/**
	 * Checks the three non-origin positions before anything is written, returning false at the
	 * first failure; the origin position itself is not tested.
	 */
	public boolean mayPlace(EntityLivingBase placer, World worldIn, BlockPos pos)
	{
		EnumFacing ef = placer.func_174811_aO().func_176734_d();
		
		if(!canPlacePart(worldIn, pos.func_177984_a(), pos))
			return false;
		
		if(!canPlacePart(worldIn, pos.func_177972_a(ef.func_176746_e()), pos))
			return false;
		
		if(!canPlacePart(worldIn, pos.func_177972_a(ef.func_176746_e()).func_177984_a(), pos))
			return false;
		
		return true;
	}
	
	// Bottom-row parts additionally need solid ground below
	protected boolean canPlacePart(World world, BlockPos pos, BlockPos origin)
	{
		IBlockState state = world.func_180495_p(pos);
		// Every position must pass func_176200_f for the block currently there; only a position
		// whose height equals the origin's must also pass func_176196_c.
		return state.func_177230_c().func_176200_f(world, pos) && (origin.func_177956_o() == pos.func_177956_o() ? func_176196_c(world, pos) : true);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		TileLinkable tf = get(source, pos);
		if(tf == null)
			return field_185505_j;
		// The scan includes pos itself, whose link matches its own, so these infinities are always
		// replaced once a tile exists.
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
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(99);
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
		return func_176223_P().func_177226_a(Block2x1x2.OFFSET, false).func_177226_a(IBlockHorizontal.FACING, player.func_174811_aO().func_176734_d());
	}
}
