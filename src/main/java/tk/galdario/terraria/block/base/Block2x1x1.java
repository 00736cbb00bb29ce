/*
 * Places and maintains a two-block-wide multiblock: a base part at the placed position and a
 * second part one block clockwise from its facing, marked by OFFSET true. Both parts get a
 * TileLinkable linked to the base, but removal here works from the facing property instead:
 * breaking either part looks one step sideways and destroys a matching partner. Only the base
 * drops items, and each part is destroyed on its own when the block below it loses its solid top.
 */
package tk.galdario.terraria.block.base;

import com.galdario.hammercore.api.ITileBlock;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;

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
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.blocks.IPlacePreviewBlock;
import tk.galdario.terraria.block.tiles.TileLinkable;

public class Block2x1x1 extends BlockBaseTC implements ITileBlock<TileLinkable>, IPlacePreviewBlock
{
	public Block2x1x1(Material blockMaterialIn, MapColor blockMapColorIn)
	{
		super(blockMaterialIn, blockMapColorIn);
	}
	
	public Block2x1x1(Material materialIn)
	{
		super(materialIn);
	}
	
	@Override
	public Class<TileLinkable> getTileClass()
	{
		return TileLinkable.class;
	}
	
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		// Same FACING and OFFSET properties and metadata layout as Block1x2x1, with OFFSET marking
		// the second part.
		return new BlockStateContainer(this, IBlockHorizontal.FACING, Block2x1x2.OFFSET);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Meta is the horizontal index plus 4 for the second part; for example index 1 with OFFSET
		// true gives 5.
		return state.func_177229_b(IBlockHorizontal.FACING).func_176736_b() + (state.func_177229_b(Block2x1x2.OFFSET) ? 4 : 0);
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// meta % 4 picks the facing and meta >= 4 the part, so 5 decodes to the facing at index 1
		// with OFFSET true.
		return this.func_176223_P().func_177226_a(IBlockHorizontal.FACING, EnumFacing.field_176754_o[meta % 4]).func_177226_a(Block2x1x2.OFFSET, meta >= 4);
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		// The second part skips the baked model; only the base renders as MODEL.
		return state.func_177229_b(Block2x1x2.OFFSET) ? EnumBlockRenderType.ENTITYBLOCK_ANIMATED : EnumBlockRenderType.MODEL;
	}
	
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		EnumFacing facing;
		// The base faces opposite to the placer's horizontal facing, and the second part goes one
		// block clockwise from that facing.
		IBlockState base = this.func_176223_P().func_177226_a(IBlockHorizontal.FACING, facing = placer.func_174811_aO().func_176734_d());
		BlockPos rpos = pos.func_177972_a(facing.func_176746_e());
		// The second position must be replaceable and supported; otherwise the placed block is
		// destroyed with drops.
		if(worldIn.func_180495_p(rpos).func_177230_c().func_176200_f(worldIn, rpos) && func_176196_c(worldIn, rpos))
		{
			// Flag 3 both notifies neighbours and sends the change to clients.
			worldIn.func_180501_a(pos, base.func_177226_a(Block2x1x2.OFFSET, false), 3);
			// A plain TileLinkable is used for both parts, each linked to the base pos.
			TileLinkable tile = new TileLinkable();
			tile.linked = pos;
			worldIn.func_175690_a(pos, tile);
			
			worldIn.func_180501_a(pos.func_177972_a(facing.func_176746_e()), base.func_177226_a(Block2x1x2.OFFSET, true), 3);
			tile = new TileLinkable();
			tile.linked = pos;
			worldIn.func_175690_a(pos.func_177972_a(facing.func_176746_e()), tile);
		} else
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Only the base drops, so the pair gives back one item.
		if(state.func_177229_b(Block2x1x2.OFFSET)) return;
		else super.getDrops(drops, world, pos, state, fortune);
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		EnumFacing base = state.func_177229_b(IBlockHorizontal.FACING);
		// The second part looks counter-clockwise back to the base, and the base looks clockwise
		// to the second part; that neighbour is destroyed only if it still holds this block.
		base = state.func_177229_b(Block2x1x2.OFFSET) ? base.func_176735_f() : base.func_176746_e();
		IBlockState state2 = worldIn.func_180495_p(pos.func_177972_a(base));
		if(state2.func_177230_c() == this) worldIn.func_175655_b(pos.func_177972_a(base), true);
		super.func_180663_b(worldIn, pos, state);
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
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Each part checks its own support, so losing the floor under one part destroys it, and
		// the break handler above then removes its partner.
		if(!func_176196_c(worldIn, pos)) worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Support comes from the state below reporting a solid top face.
		return worldIn.func_180495_p(pos.func_177977_b()).isSideSolid(worldIn, pos.func_177977_b(), EnumFacing.UP);
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public boolean canBePlacedByPlayer(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
	{
		// Checks only the clicked position; the second position is checked when placement runs and
		// rejected there.
		return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos) && func_176196_c(world, pos);
	}
	
	@Override
	public IBlockState getPlacePreviewState(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
	{
		// Previews the base part facing toward the player.
		return func_176223_P().func_177226_a(Block2x1x2.OFFSET, false).func_177226_a(IBlockHorizontal.FACING, player.func_174811_aO().func_176734_d());
	}
}
