/*
 * Builds and keeps a two-by-two, two-high structure from a single placed block. On placement, the
 * facing opposite the placer picks eight cells, and each cell gets this block plus a TileLinkable
 * whose link holds the origin position. Only the origin renders a model and yields drops.
 * Neighbour updates and breaking work through that link: removing any part, or the ground under
 * the lower layer, tears the structure down. The selection box is rebuilt from the neighbouring
 * parts that share the link.
 */
package tk.galdario.terraria.block.base;

import com.galdario.hammercore.api.ITileBlock;
import com.galdario.hammercore.api.blocks.INoBlockstate;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;
import com.galdario.hammercore.utils.base.Cast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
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

/**
 * The 2x2 footprint of Block2x1x2 on two layers: eight blocks whose TileLinkable tiles all point at
 * the origin block. Only the origin has OFFSET false.
 */
public class Block2x2x2 extends BlockBaseTC implements ITileBlock<TileLinkable>, IPlacePreviewBlock
{
	/**
	 * This is fixed at construction. A block that also implements IRenderableMultiblock gets
	 * TileRenderableLinkable tiles from newTile; any other block gets plain TileLinkable tiles.
	 */
	protected boolean isTESRenderable = this instanceof IRenderableMultiblock;
	
	/**
	 * Height of the selection box in pixels from the lower layer; 32 spans both layers.
	 */
	protected float heightPx = 32;
	
	public Block2x2x2(Material blockMaterialIn, MapColor blockMapColorIn)
	{
		super(blockMaterialIn, blockMapColorIn);
	}
	
	public Block2x2x2(Material materialIn)
	{
		super(materialIn);
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// The block beneath must have a solid top face. Upper-layer parts are exempted through the
		// y comparisons in canPlacePart and in the neighbour check.
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// A part goes once the origin is gone; lower-layer parts also go without ground.
		TileLinkable tf = get(worldIn, pos);
		// A part whose tile has no link is left alone. Destroying a part asks for drops, but
		// getDrops gives nothing for offset parts.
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
		// The block is neither opaque nor full, so the faces of neighbouring blocks are still
		// drawn next to the structure.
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
		// Cutout layer: each texture pixel is either drawn fully or left out.
		return BlockRenderLayer.CUTOUT;
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		// Only the origin (OFFSET false) of a block that has a blockstate renders the model. Every
		// other part renders no baked model.
		return !state.func_177229_b(Block2x1x2.OFFSET).booleanValue() && !(this instanceof INoBlockstate) ? EnumBlockRenderType.MODEL : EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Only the origin drops, so the whole structure yields its drops once.
		if(state.func_177229_b(Block2x1x2.OFFSET))
			return;
		super.getDrops(drops, world, pos, state, fortune);
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		// Breaking any part destroys the origin; the other parts then go on the neighbour updates.
		TileLinkable tf = get(worldIn, pos);
		if(tf != null && tf.linked != null && worldIn.func_180495_p(tf.linked).func_177230_c() == this)
			worldIn.func_175655_b(tf.linked, true);
		super.func_180663_b(worldIn, pos, state);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// Without a tile, the plain full-cube box is returned.
		TileLinkable tf = get(source, pos);
		if(tf == null)
			return field_185505_j;
		double minX = Double.POSITIVE_INFINITY;
		double minY = Double.POSITIVE_INFINITY;
		double minZ = Double.POSITIVE_INFINITY;
		
		// The top is not collected here, since it comes from heightPx below.
		double maxX = Double.NEGATIVE_INFINITY;
		double maxZ = Double.NEGATIVE_INFINITY;
		
		// Union of the neighbouring parts linked to the same origin; pos itself is always one.
		for(int x = -1; x <= 1; ++x)
			for(int y = -1; y <= 1; ++y)
				for(int z = -1; z <= 1; ++z)
				{
					// Scanning the 3x3x3 neighbourhood reaches every cell of a 2x2x2 structure
					// from any one of its cells.
					BlockPos opos = pos.func_177982_a(x, y, z);
					TileLinkable tda = Cast.cast(source.func_175625_s(opos), TileLinkable.class);
					// Objects.equals also matches two tiles that both have a null link.
					if(tda != null && Objects.equals(tf.linked, tda.linked))
					{
						minX = Math.min(minX, opos.func_177958_n());
						// Example: for an upper cell at y 65 whose lower layer is at y 64, minY is
						// 64. The box then runs from -1 to -1 + 32 / 16 = 1 relative to that cell,
						// covering both layers.
						minY = Math.min(minY, opos.func_177956_o());
						minZ = Math.min(minZ, opos.func_177952_p());
						
						maxX = Math.max(maxX, opos.func_177958_n() + 1);
						maxZ = Math.max(maxZ, opos.func_177952_p() + 1);
					}
				}
		
		// The top is the lowest part plus heightPx.
		return new AxisAlignedBB(minX - pos.func_177958_n(), minY - pos.func_177956_o(), minZ - pos.func_177952_p(), maxX - pos.func_177958_n(), minY + heightPx / 16F - pos.func_177956_o(), maxZ - pos.func_177952_p());
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// The metadata is the horizontal index (0 to 3) plus 4 for an offset part, so the 4
		// facings times 2 OFFSET values fit in 0 to 7.
		return state.func_177229_b(IBlockHorizontal.FACING).func_176736_b() + (state.func_177229_b(Block2x1x2.OFFSET).booleanValue() ? 4 : 0);
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// The reverse mapping: meta 6 gives horizontal index 2 with OFFSET true. meta % 4 keeps
		// the index within the four horizontals.
		return func_176223_P().func_177226_a(IBlockHorizontal.FACING, EnumFacing.field_176754_o[meta % 4]).func_177226_a(Block2x1x2.OFFSET, meta >= 4);
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		// Replaces BlockBaseTC's facing-only state with FACING plus OFFSET.
		return new BlockStateContainer(this, IBlockHorizontal.FACING, Block2x1x2.OFFSET);
	}
	
	/**
	 * The eight cells: the clockwise square of Block2x1x2 (which ends on the origin) on the origin's
	 * layer, then the same square one layer up.
	 */
	protected List<BlockPos> getParts(BlockPos pos, EnumFacing ef)
	{
		List<BlockPos> parts = new ArrayList<>();
		EnumFacing tmpf = ef;
		BlockPos rpos = pos;
		for(int i = 0; i < 4; ++i)
		{
			// Example for facing NORTH: the turns give EAST, SOUTH, WEST, NORTH. The cells are
			// therefore origin+east, origin+east+south, origin+south and then the origin itself,
			// which is why the fourth entry equals pos.
			tmpf = tmpf.func_176746_e();
			rpos = rpos.func_177972_a(tmpf);
			parts.add(rpos);
		}
		for(int i = 0; i < 4; ++i)
			parts.add(parts.get(i).func_177984_a());
		return parts;
	}
	
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		// The facing is the opposite of the placer's, as in mayPlace and the preview.
		EnumFacing ef = placer.func_174811_aO().func_176734_d();
		// All eight cells share the facing; OFFSET is set per cell in the loop.
		IBlockState b = func_176223_P().func_177226_a(IBlockHorizontal.FACING, ef);
		
		// On failure, the block already at pos is destroyed with its drops, so no lone part
		// remains.
		if(mayPlace(placer, worldIn, pos))
		{
			for(BlockPos rpos : getParts(pos, ef))
			{
				// The loop also rewrites pos, turning it into the origin with OFFSET false; every
				// other cell gets OFFSET true.
				worldIn.func_175656_a(rpos, b.func_177226_a(Block2x1x2.OFFSET, !rpos.equals(pos)));
				TileLinkable tf = newTile();
				// Each cell, the origin included, gets its own new tile linked to pos.
				tf.linked = pos;
				worldIn.func_175690_a(rpos, tf);
			}
		} else
			worldIn.func_175655_b(pos, true);
	}
	
	/**
	 * Uses the same facing rule as placement and the preview, so all three agree on the cells.
	 */
	public boolean mayPlace(EntityLivingBase placer, World worldIn, BlockPos pos)
	{
		// The origin cell itself is not checked here.
		for(BlockPos rpos : getParts(pos, placer.func_174811_aO().func_176734_d()))
			if(!rpos.equals(pos) && !canPlacePart(worldIn, rpos, pos))
				return false;
		return true;
	}
	
	/**
	 * A part must be replaceable; parts on the origin's layer also need ground.
	 */
	protected boolean canPlacePart(World world, BlockPos pos, BlockPos origin)
	{
		IBlockState state = world.func_180495_p(pos);
		// The current block must be replaceable. Ground is checked only on the origin's y.
		return state.func_177230_c().func_176200_f(world, pos) && (origin.func_177956_o() != pos.func_177956_o() || func_176196_c(world, pos));
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		// canPlaceBlockAt asks isSideSolid of the block beneath, so this false also keeps another
		// such structure from standing on top of this one.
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
		// Null when pos holds no TileLinkable.
		return Cast.cast(source.func_175625_s(pos), TileLinkable.class);
	}
	
	@Override
	public boolean canBePlacedByPlayer(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
	{
		// mayPlace skips the origin cell, so it is checked here as well: it must be replaceable
		// and have ground.
		return mayPlace(player, world, pos) && canPlacePart(world, pos, pos);
	}
	
	@Override
	public IBlockState getPlacePreviewState(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
	{
		// The preview shows the origin state, with the facing that placement will use.
		return func_176223_P().func_177226_a(Block2x1x2.OFFSET, false).func_177226_a(IBlockHorizontal.FACING, player.func_174811_aO().func_176734_d());
	}
}
