/*
 * Defines a two-block-tall banner tied to an entity type, hung either on a wall face or under a
 * ceiling. The block placed at a position becomes the upper half, and placement writes a lower
 * half with OFFSET set just below it; each half gets a linked tile pointing back at the upper
 * position. Neighbour updates and breaking keep the pair together, and only the upper half drops
 * the item. The placement preview and the bounding boxes follow the same facing and ceiling rules
 * as real placement.
 */
package tk.galdario.terraria.block.banners;

import com.galdario.hammercore.api.ITileBlock;
import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;
import com.galdario.hammercore.api.blocks.INoBlockstate;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;
import com.galdario.hammercore.utils.base.Cast;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.blocks.IPlacePreviewBlock;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.entity.BannerManager;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.npc.Economy;
import tk.galdario.terraria.block.base.Block2x1x2;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.block.tiles.TileLinkableBanner;

public class BlockTerrariaBanner extends BlockBaseTC implements ITileBlock<TileLinkableBanner>, IPlacePreviewBlock, IBlockItemRegisterListener, IRareItem
{
	/**
	 * Set when the banner hangs from the block above instead of a wall behind it; with FACING and
	 * OFFSET it fills all sixteen metadata values.
	 */
	public static final PropertyBool CEILING = PropertyBool.func_177716_a("ceiling");
	
	/**
	 * Visible banner height in pixels, 16 per block; the constructor always replaces the default
	 * 32, and only the bounding box reads it.
	 */
	float heightPx = 32F;
	
	/**
	 * Entity class that the item is registered under in BannerManager once the item exists.
	 */
	final Class<? extends Entity> entityType;
	
	public BlockTerrariaBanner(String name, float heightPx, Class<? extends Entity> entityType)
	{
		super(Material.field_151576_e);
		func_149663_c("banners/" + name);
		func_149672_a(SoundTypesTC.COMMON);
		this.heightPx = heightPx;
		minToolPower = 0;
		toolMineModifier = 1F / 8F;
		this.entityType = entityType;
	}
	
	public Class<? extends Entity> getEntityType()
	{
		return entityType;
	}
	
	/**
	 * Keeps the pair only while it is intact. The lower half (OFFSET) needs this block above it.
	 * The upper half needs its support (a solid underside above for a ceiling banner, the solid
	 * face of the wall behind for a wall banner) plus this block below. Every other case falls
	 * through and destroys the block with drops.
	 */
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos neighborPos)
	{
		if(state.func_177229_b(CEILING))
		{
			if(state.func_177229_b(Block2x1x2.OFFSET) && worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == this)
				return;
			else if(!state.func_177229_b(Block2x1x2.OFFSET) && worldIn.isSideSolid(pos.func_177984_a(), EnumFacing.DOWN) && worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == this)
				return;
		} else if(!state.func_177229_b(CEILING))
		{
			// FACING points away from the wall, so the mount block lies on the opposite side;
			// FACING NORTH checks the north face of the south neighbour.
			EnumFacing opposite = state.func_177229_b(IBlockHorizontal.FACING).func_176734_d();
			if(state.func_177229_b(Block2x1x2.OFFSET) && worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == this)
				return;
			else if(!state.func_177229_b(Block2x1x2.OFFSET) && worldIn.isSideSolid(pos.func_177972_a(opposite), opposite.func_176734_d()) && worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == this)
				return;
		}
		
		// Breaking this half runs breakBlock, which removes the other half too.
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
	
	/**
	 * The lower half carries the model unless the class is INoBlockstate; the upper half returns
	 * ENTITYBLOCK_ANIMATED, so it draws no baked model and the banner is drawn once.
	 */
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return state.func_177229_b(Block2x1x2.OFFSET) && !(this instanceof INoBlockstate) ? EnumBlockRenderType.MODEL : EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Only the upper half drops, so breaking a pair from either end yields one item.
		if(state.func_177229_b(Block2x1x2.OFFSET))
			return;
		super.getDrops(drops, world, pos, state, fortune);
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		// Removes the partner half so neither half is left alone; whichever half breaks first, the
		// upper half's drops supply the single item.
		if(state.func_177229_b(Block2x1x2.OFFSET) && worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == this)
			worldIn.func_175655_b(pos.func_177984_a(), true);
		if(!state.func_177229_b(Block2x1x2.OFFSET) && worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == this)
			worldIn.func_175655_b(pos.func_177977_b(), true);
		super.func_180663_b(worldIn, pos, state);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Low two bits hold the facing, the upper bits encode offset (2) and ceiling (1)
		int add = state.func_177229_b(Block2x1x2.OFFSET) && state.func_177229_b(CEILING) ? 3 : state.func_177229_b(Block2x1x2.OFFSET) ? 2 : state.func_177229_b(CEILING) ? 1 : 0;
		// FACING EAST (horizontal index 3) with both OFFSET and CEILING gives 3*4+3 = 15, so every
		// value stays within 0..15.
		add *= 4;
		return state.func_177229_b(IBlockHorizontal.FACING).func_176736_b() + add;
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Reverses the encoding: for 15, 15/4 = 3 sets both OFFSET and CEILING, and 15%4 = 3 picks
		// EAST from the horizontal facings.
		int add = meta / 4;
		return func_176223_P().func_177226_a(IBlockHorizontal.FACING, EnumFacing.field_176754_o[meta % 4]).func_177226_a(Block2x1x2.OFFSET, add == 3 || add == 2).func_177226_a(CEILING, add == 3 || add == 1);
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { IBlockHorizontal.FACING, Block2x1x2.OFFSET, CEILING });
	}
	
	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		return super.func_176198_a(worldIn, pos, side);
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		// Clicking a block's underside makes a ceiling banner facing away from the placer; a side
		// click faces the clicked side. The state always starts as the upper half, and
		// onBlockPlacedBy adds the lower half.
		return func_176223_P().func_177226_a(CEILING, facing == EnumFacing.DOWN).func_177226_a(IBlockHorizontal.FACING, facing.func_176740_k() == EnumFacing.Axis.Y ? placer.func_174811_aO().func_176734_d() : facing).func_177226_a(Block2x1x2.OFFSET, false);
	}
	
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		if(state.func_177229_b(CEILING))
		{
			// Needs a solid underside above and room below for the lower half; otherwise the block
			// just placed is destroyed with drops, which returns the item.
			if(worldIn.isSideSolid(pos.func_177984_a(), EnumFacing.DOWN) && func_176196_c(worldIn, pos.func_177977_b()))
			{
				// Both tiles link to the upper position, so either half can reach the banner's
				// anchor.
				TileLinkableBanner tile = newTile();
				tile.linked = pos;
				worldIn.func_175690_a(pos, tile);
				
				// The lower half keeps facing and ceiling and only gains OFFSET.
				worldIn.func_175656_a(pos.func_177977_b(), state.func_177226_a(CEILING, true).func_177226_a(Block2x1x2.OFFSET, true));
				tile = newTile();
				tile.linked = pos;
				worldIn.func_175690_a(pos.func_177977_b(), tile);
			} else
				worldIn.func_175655_b(pos, true);
		} else
		{
			EnumFacing wallFace = state.func_177229_b(IBlockHorizontal.FACING).func_176734_d();
			if(worldIn.isSideSolid(pos.func_177972_a(wallFace), wallFace.func_176734_d()) && func_176196_c(worldIn, pos.func_177977_b()))
			{
				TileLinkableBanner tile = newTile();
				tile.linked = pos;
				worldIn.func_175690_a(pos, tile);
				
				worldIn.func_175656_a(pos.func_177977_b(), state.func_177226_a(Block2x1x2.OFFSET, true));
				tile = newTile();
				tile.linked = pos;
				worldIn.func_175690_a(pos.func_177977_b(), tile);
			} else
				worldIn.func_175655_b(pos, true);
		}
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// Boxes are measured from the lower half: the upper half shifts down one block, so both
		// halves report the same two-block region.
		float offsetY = state.func_177229_b(Block2x1x2.OFFSET) ? 0 : -1F;
		
		double minX = 0;
		double minZ = 0;
		
		double maxX = 1;
		double maxZ = 1;
		
		EnumFacing face = state.func_177229_b(IBlockHorizontal.FACING);
		boolean ceiling = state.func_177229_b(CEILING);
		
		// A wall banner is a slab 0.09375 thick against the wall opposite FACING; NORTH spans z
		// 0.90625 to 1.
		if(face == EnumFacing.NORTH)
			minZ = 1 - 0.09375D;
		if(face == EnumFacing.SOUTH)
			maxZ = 0.09375D;
		if(face == EnumFacing.WEST)
			minX = 1 - 0.09375D;
		if(face == EnumFacing.EAST)
			maxX = 0.09375D;
		
		// Ceiling banners move the slab 0.453125 toward the middle, so NORTH becomes z 0.453125 to
		// 0.546875, centred on 0.5.
		if(ceiling)
		{
			if(face == EnumFacing.NORTH)
			{
				minZ -= .453125D;
				maxZ -= .453125D;
			}
			if(face == EnumFacing.SOUTH)
			{
				minZ += .453125D;
				maxZ += .453125D;
			}
			if(face == EnumFacing.WEST)
			{
				minX -= .453125D;
				maxX -= .453125D;
			}
			if(face == EnumFacing.EAST)
			{
				minX += .453125D;
				maxX += .453125D;
			}
		}
		
		// Wall banners rise from the lower half's floor to heightPx/16. Ceiling banners hang down
		// from the top of the upper half, so heightPx 24 gives y 0.5 to 2 measured from the lower
		// half.
		return new AxisAlignedBB(minX, offsetY + (ceiling ? (2 - heightPx / 16F) : 0), minZ, maxX, offsetY + (ceiling ? 2 : heightPx / 16F), maxZ);
	}
	
	@Override
	@Nullable
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
	{
		// No collision box, so entities pass through both halves.
		return null;
	}
	
	/**
	 * Neither half offers a solid or attachable face to its neighbours.
	 */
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
	public Class<TileLinkableBanner> getTileClass()
	{
		return TileLinkableBanner.class;
	}
	
	@Override
	public TileLinkableBanner newTile()
	{
		return new TileLinkableBanner();
	}
	
	/**
	 * Either position works, since both halves hold a tile linked to the upper position.
	 */
	public TileLinkable get(IBlockAccess source, BlockPos pos)
	{
		return Cast.cast(source.func_175625_s(pos), TileLinkable.class);
	}
	
	@Override
	public void onItemBlockRegistered(Item item)
	{
		// Caps stacks at 99, registers the item as the banner for this entity type and binds it a
		// value of 200 in Economy.
		item.func_77625_d(99);
		BannerManager.registerBanner(entityType, item);
		Economy.bindValue(item, 200);
	}
	
	/**
	 * The preview is drawn one block lower, where the lower half will sit.
	 */
	Vec3d minusOneY = new Vec3d(0, -1, 0);
	
	@Override
	public Vec3d getPreviewOffset(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
	{
		return minusOneY;
	}
	
	/**
	 * Uses the same support checks as onBlockPlacedBy. A DOWN hit needs a solid underside above,
	 * and a side hit needs the hit face of the block behind to be solid. Each also needs room
	 * below, and a top hit is never allowed.
	 */
	@Override
	public boolean canBePlacedByPlayer(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
	{
		if(ray.field_178784_b == EnumFacing.DOWN)
			return world.isSideSolid(pos.func_177984_a(), EnumFacing.DOWN) && func_176196_c(world, pos.func_177977_b());
		else if(ray.field_178784_b != EnumFacing.UP)
			return world.isSideSolid(pos.func_177972_a(ray.field_178784_b.func_176734_d()), ray.field_178784_b) && func_176196_c(world, pos.func_177977_b());
		return false;
	}
	
	@Override
	public IBlockState getPlacePreviewState(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
	{
		// OFFSET is true so the preview draws with the lower half's model, shifted by
		// getPreviewOffset.
		return func_176223_P().func_177226_a(CEILING, ray.field_178784_b == EnumFacing.DOWN).func_177226_a(IBlockHorizontal.FACING, ray.field_178784_b.func_176740_k() == EnumFacing.Axis.Y ? player.func_174811_aO().func_176734_d() : ray.field_178784_b).func_177226_a(Block2x1x2.OFFSET, true);
	}
	
	@Override
	public ItemRarity getRarity()
	{
		return ItemRarity.BLUE;
	}
}
