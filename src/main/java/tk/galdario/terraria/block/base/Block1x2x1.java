/*
 * Places and maintains a two-block-tall multiblock: a base part with a second part directly above
 * it, told apart by the OFFSET state property (false for the base, true for the upper part). On
 * placement both parts receive a TileLinkable whose linked field holds the base position. That
 * shared link drives the rest: neighbour updates destroy a part whose linked block has gone,
 * breaking the upper part takes the base with it, and the selection box grows over every nearby
 * tile sharing the same link. Only the base drops items, so the pair yields a single item.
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

public class Block1x2x1 extends BlockBaseTC implements ITileBlock<TileLinkable>, IBlockItemRegisterListener, IPlacePreviewBlock
{
	/**
	 * Evaluated during construction, so a subclass that implements IRenderableMultiblock gets
	 * TileRenderableLinkable tiles from newTile.
	 */
	protected boolean isTESRenderable = this instanceof IRenderableMultiblock;
	
	// Height of the selection box, in pixels from the lowest part
	protected float heightPx = 32;
	
	public Block1x2x1(Material blockMaterialIn, MapColor blockMapColorIn)
	{
		super(blockMaterialIn, blockMapColorIn);
		this.minToolPower = 0;
		this.toolMineModifier = .025F;
	}
	
	public Block1x2x1(Material materialIn)
	{
		super(materialIn);
		this.minToolPower = 0;
		this.toolMineModifier = .025F;
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Support rule: the block directly below must have a solid top face.
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos p_189540_5_)
	{
		TileLinkable tile = get(worldIn, pos);
		// Only a part that has a tile with a link is checked; a part without a tile or link is
		// left alone.
		if(tile != null && tile.linked != null)
		{
			// A part whose linked position no longer holds this block is destroyed with drops.
			// Otherwise only the part level with its link, which is the base itself, rechecks
			// support; the upper part sits one block higher and relies on the base.
			if(worldIn.func_180495_p(tile.linked).func_177230_c() != this)
				worldIn.func_175655_b(pos, true);
			else if(tile.linked.func_177956_o() == pos.func_177956_o())
				if(!func_176196_c(worldIn, pos))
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
		// The upper part, and any subclass marked INoBlockstate, skips the baked model and uses
		// the animated-entity render type.
		return state.func_177229_b(Block2x1x2.OFFSET) || this instanceof INoBlockstate ? EnumBlockRenderType.ENTITYBLOCK_ANIMATED : EnumBlockRenderType.MODEL;
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// The upper part drops nothing, so breaking the pair yields only the base's drops.
		if(state.func_177229_b(Block2x1x2.OFFSET)) return;
		else super.getDrops(drops, world, pos, state, fortune);
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		TileLinkable tile = get(worldIn, pos);
		// Breaking the upper part removes its linked base when that position still holds this
		// block; the base's own link is its own position.
		if(tile != null && tile.linked != null && worldIn.func_180495_p(tile.linked).func_177230_c() == this)
			worldIn.func_175655_b(tile.linked, true);
		super.func_180663_b(worldIn, pos, state);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Horizontal index 0 to 3, plus 4 for the upper part; for example index 2 with OFFSET true
		// gives 6.
		return state.func_177229_b(IBlockHorizontal.FACING).func_176736_b() + (state.func_177229_b(Block2x1x2.OFFSET) ? 4 : 0);
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Reverses the encoding: meta 6 gives the horizontal facing at index 6 % 4 = 2, and OFFSET
		// true because 6 >= 4.
		return this.func_176223_P().func_177226_a(IBlockHorizontal.FACING, EnumFacing.field_176754_o[meta % 4]).func_177226_a(Block2x1x2.OFFSET, meta >= 4);
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, IBlockHorizontal.FACING, Block2x1x2.OFFSET);
	}
	
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		// Both parts face opposite to the placer's horizontal facing, so the front looks toward
		// the placer.
		IBlockState base = this.func_176223_P().func_177226_a(IBlockHorizontal.FACING, placer.func_174811_aO().func_176734_d());
		// If the space above is not free, the block just placed is destroyed with drops instead of
		// leaving half a structure.
		if(mayPlace(placer, worldIn, pos))
		{
			// The base and the upper part each get a fresh tile, and both tiles link to the base
			// position pos.
			worldIn.func_175656_a(pos, base.func_177226_a(Block2x1x2.OFFSET, false));
			TileLinkable tile = newTile();
			tile.linked = pos;
			worldIn.func_175690_a(pos, tile);
			BlockPos rpos = pos.func_177984_a();
			worldIn.func_175656_a(rpos, base.func_177226_a(Block2x1x2.OFFSET, true));
			tile = newTile();
			tile.linked = pos;
			worldIn.func_175690_a(rpos, tile);
		} else
			worldIn.func_175655_b(pos, true);
	}
	
	public boolean mayPlace(EntityLivingBase placer, World worldIn, BlockPos pos)
	{
		// Checks only the position above against origin pos; the base position itself is checked
		// separately in canBePlacedByPlayer.
		return canPlacePart(worldIn, pos.func_177984_a(), pos);
	}
	
	protected boolean canPlacePart(World world, BlockPos pos, BlockPos origin)
	{
		IBlockState state = world.func_180495_p(pos);
		
		// A part must be replaceable, and only a part at origin height also needs support, so the
		// upper part at y+1 passes on replaceability alone.
		return state.func_177230_c().func_176200_f(world, pos) && (origin.func_177956_o() != pos.func_177956_o() || func_176196_c(world, pos));
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		TileLinkable tile = get(source, pos);
		// Without a tile, the full-block box is used.
		if(tile == null) return field_185505_j;
		double minX = Double.POSITIVE_INFINITY, minY = Double.POSITIVE_INFINITY, minZ = Double.POSITIVE_INFINITY;
		double maxX = Double.NEGATIVE_INFINITY, maxY = Double.NEGATIVE_INFINITY, maxZ = Double.NEGATIVE_INFINITY;
		// Scans the 3x3x3 cube around pos, pos included, and unions the world-space cells of every
		// TileLinkable whose link equals this one; Objects.equals also lets two null links match.
		for(int x = -1; x <= 1; ++x)
			for(int y = -1; y <= 1; ++y)
				for(int z = -1; z <= 1; ++z)
				{
					BlockPos opos = pos.func_177982_a(x, y, z);
					TileLinkable other = Cast.cast(source.func_175625_s(opos), TileLinkable.class);
					if(other != null && Objects.equals(tile.linked, other.linked))
					{
						minX = Math.min(minX, opos.func_177958_n());
						minY = Math.min(minY, opos.func_177956_o());
						minZ = Math.min(minZ, opos.func_177952_p());
						maxX = Math.max(maxX, opos.func_177958_n() + 1);
						maxY = Math.max(maxY, opos.func_177956_o() + 1);
						maxZ = Math.max(maxZ, opos.func_177952_p() + 1);
					}
				}
		// Converted back to offsets from pos, with the top taken from minY plus heightPx/16 rather
		// than maxY. Example: base at y 64 and upper part at 65; seen from the base the box spans
		// 0 to 2, seen from the upper part -1 to 1.
		return new AxisAlignedBB(minX - pos.func_177958_n(), minY - pos.func_177956_o(), minZ - pos.func_177952_p(), maxX - pos.func_177958_n(), minY + heightPx / 16f - pos.func_177956_o(), maxZ - pos.func_177952_p());
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		// No face counts as solid, so the support rule above fails for another block of this kind
		// placed on top.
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
		// Item stacks of this block hold up to 99.
		item.func_77625_d(99);
	}
	
	@Override
	public boolean canBePlacedByPlayer(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
	{
		// A preview is allowed only when the space above is free and the target itself is
		// replaceable and supported.
		return mayPlace(player, world, pos) && canPlacePart(world, pos, pos);
	}
	
	@Override
	public IBlockState getPlacePreviewState(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
	{
		// Previews the base part with the same facing rule used at placement.
		return func_176223_P().func_177226_a(Block2x1x2.OFFSET, false).func_177226_a(IBlockHorizontal.FACING, player.func_174811_aO().func_176734_d());
	}
}
