package tk.galdario.terraria.block.plants.vine;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.block.base.BlockBaseTC;

/**
 * A vine hanging under a block: a column of this block that grows down from grass, at most
 * maxLength long. A vine goes, and the column below it with it, when nothing holds it up. Vines
 * can be climbed and drop nothing.
 */
public class BlockAbstractVine extends BlockBaseTC
{
	public static final AxisAlignedBB VINE_AABB = new AxisAlignedBB(4 / 16D, 0, 4 / 16D, 12 / 16D, 1, 12 / 16D);
	
	protected int maxLength = 8;
	
	public BlockAbstractVine(String name)
	{
		super(Material.field_151585_k);
		func_149663_c("plants/" + name);
		func_149672_a(SoundTypesTC.GRASS);
		minToolPower = 0;
		toolMineModifier = 100;
		canCollide = false;
	}
	
	/**
	 * Grows the vine under the block at pos by one: a new vine right below it, or one more at the
	 * bottom of the vine already hanging there.
	 */
	public void growFrom(World world, BlockPos pos)
	{
		BlockPos end = pos.func_177977_b();
		int length = 0;
		while(world.func_180495_p(end).func_177230_c() == this)
		{
			end = end.func_177977_b();
			++length;
		}
		if(length < maxLength && world.func_175623_d(end) && canStay(world, end))
			world.func_175656_a(end, func_176223_P());
	}
	
	public boolean canStay(World world, BlockPos pos)
	{
		BlockPos up = pos.func_177984_a();
		return world.func_180495_p(up).func_177230_c() == this || world.isSideSolid(up, EnumFacing.DOWN);
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return super.func_176196_c(worldIn, pos) && canStay(worldIn, pos);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		if(!canStay(worldIn, pos))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
	}
	
	@Override
	public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity)
	{
		return true;
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return VINE_AABB;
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
}
