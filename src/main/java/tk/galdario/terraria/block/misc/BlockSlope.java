package tk.galdario.terraria.block.misc;

import com.galdario.hammercore.api.INoItemBlock;
import com.galdario.hammercore.api.ITileBlock;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;

import javax.annotation.Nullable;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import tk.galdario.terraria.api.blocks.IHarvestPrevention;
import tk.galdario.terraria.api.blocks.tile.ISlopedTile;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.block.tiles.misc.TileSlope;
import tk.galdario.terraria.init.BlocksTC;

/**
 * A sloped block: its TileSlope holds the state that was sloped, and FACING names the side the
 * slope rises to. It mines, drops and sounds as the sloped state.
 */
public class BlockSlope extends BlockBaseTC implements ITileBlock<TileSlope>, INoItemBlock
{
	public BlockSlope()
	{
		super(Material.field_151576_e);
		func_149663_c("slope");
	}
	
	/**
	 * A hammer hit at pos. A full, opaque block without a tile becomes a slope rising away from
	 * the player; a slope turns a quarter clockwise, and comes back whole instead of turning back to
	 * the first slope again.
	 */
	public static void makeSlopedBy(EntityPlayer player, World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		EnumFacing start = player.func_174811_aO();
		if(state.func_177230_c() instanceof BlockSlope)
		{
			EnumFacing next = state.func_177229_b(IBlockHorizontal.FACING).func_176746_e();
			if(next == start)
				world.func_175656_a(pos, getSlopedState(world, pos));
			else
				world.func_175656_a(pos, state.func_177226_a(IBlockHorizontal.FACING, next));
		} else if(canBeSloped(world, pos, state))
		{
			world.func_175656_a(pos, BlocksTC.SLOPE.func_176223_P().func_177226_a(IBlockHorizontal.FACING, start));
			ISlopedTile.set(world, pos, state);
		}
	}
	
	protected static boolean canBeSloped(World world, BlockPos pos, IBlockState state)
	{
		return !state.func_177230_c().isAir(state, world, pos) && state.func_177230_c().func_149662_c(state) && state.func_177230_c().func_149686_d(state) && !state.func_177230_c().hasTileEntity(state) && IHarvestPrevention.canBeHarvested(world, pos);
	}
	
	/**
	 * The state sloped at pos, or the state at pos where there is no slope.
	 */
	public static IBlockState getSlopedState(World world, BlockPos pos)
	{
		return ISlopedTile.get(world, pos);
	}
	
	@Nullable
	private static IBlockState sloped(IBlockAccess world, BlockPos pos)
	{
		return world.func_175625_s(pos) instanceof ISlopedTile ? ((ISlopedTile) world.func_175625_s(pos)).getSlopedState() : null;
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		IBlockState sloped = sloped(world, pos);
		if(sloped != null)
			sloped.func_177230_c().getDrops(drops, world, pos, sloped, fortune);
	}
	
	@Override
	public float func_180647_a(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos)
	{
		IBlockState sloped = sloped(worldIn, pos);
		return sloped != null ? sloped.func_177230_c().func_180647_a(sloped, player, worldIn, pos) : super.func_180647_a(state, player, worldIn, pos);
	}
	
	@Override
	public SoundType getSoundType(IBlockState state, World world, BlockPos pos, @Nullable Entity entity)
	{
		IBlockState sloped = sloped(world, pos);
		return sloped != null ? sloped.func_177230_c().getSoundType(sloped, world, pos, entity) : super.getSoundType(state, world, pos, entity);
	}
	
	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		IBlockState sloped = sloped(world, pos);
		return sloped != null ? sloped.func_177230_c().getPickBlock(sloped, target, world, pos, player) : ItemStack.field_190927_a;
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
	
	/**
	 * Only the bottom and the high side are whole faces.
	 */
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return face == EnumFacing.DOWN || face == state.func_177229_b(IBlockHorizontal.FACING) ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}
	
	@Override
	public Class<TileSlope> getTileClass()
	{
		return TileSlope.class;
	}
}
