/*
 * Base for small plant blocks that live only on a matching block beneath them: each survival check
 * passes the state at pos.func_177977_b() to the subclass's isSoil. The func_180645_a override
 * removes the plant and skips super when that test fails. func_189540_a runs the same test and
 * removes the block through func_175655_b instead. canPoppableStay exposes the same check through
 * IPoppableBlock, and each subclass supplies only isSoil plus its own boxes and drops.
 */
package tk.galdario.terraria.block.plants;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.blocks.ICaveFormableBlock;
import tk.galdario.terraria.api.blocks.IDartHarvestable;
import tk.galdario.terraria.api.blocks.IPoppableBlock;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.items.IMeleeWeapon;
import tk.galdario.terraria.block.base.BlockBaseTC;

public abstract class BlockAbstractGrass extends BlockBaseTC implements IDartHarvestable, IBlockItemRegisterListener, ICaveFormableBlock, IPoppableBlock
{
	/**
	 * Subclass constructors run after this one, so when they call func_149711_c or func_149675_a
	 * again their arguments are applied last. The 0F here remains only for subclasses that don't
	 * call it again.
	 */
	public BlockAbstractGrass()
	{
		super(Material.field_151585_k);
		func_149672_a(SoundTypesTC.GRASS);
		func_149711_c(0F);
		setHarvestLevel(null, 0);
		func_149675_a(true);
		minToolPower = 0;
	}

	@Override
	public boolean canPoppableStay(World world, BlockPos pos, IBlockState state)
	{
		return isSoil(world.func_180495_p(pos.func_177977_b()));
	}

	@Override
	public boolean func_176209_a(IBlockState state, boolean hitIfLiquid)
	{
		return true;
	}

	@Override
	public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random random)
	{
		// Soil is rechecked on each random tick and the plant is removed without drops. Super
		// only runs while the soil is still present.
		if(!isSoil(worldIn.func_180495_p(pos.func_177977_b())))
		{
			worldIn.func_175698_g(pos);
			return;
		}
		super.func_180645_a(worldIn, pos, state, random);
	}

	/**
	 * Ignores world and pos and returns func_176223_P() unchanged.
	 */
	public IBlockState createGrassState(World world, BlockPos pos)
	{
		return func_176223_P();
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}

	@Override
	public void onItemBlockRegistered(Item item)
	{
		// Called once the item for this block is registered; 99 is passed to func_77625_d on that
		// item.
		item.func_77625_d(99);
	}

	/**
	 * The one test behind every survival path in this class; it receives the state at
	 * pos.func_177977_b(), never the plant's own state.
	 */
	public abstract boolean isSoil(IBlockState state);

	@Override
	public float func_180647_a(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos)
	{
		// Returns 10 only when the item from func_184614_ca() is an ItemSword or an IMeleeWeapon,
		// otherwise 0; the grass variants replace these values with their own.
		Item item = player.func_184614_ca().func_77973_b();
		if(!(item instanceof ItemSword) && !(item instanceof IMeleeWeapon))
			return 0;
		return 10;
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Same soil test as the tick path, but removal goes through func_175655_b with true rather
		// than func_175698_g.
		if(!isSoil(worldIn.func_180495_p(pos.func_177977_b())))
			worldIn.func_175655_b(pos, true);
	}

	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entityIn, boolean b)
	{
		// no collision boxes, entities pass through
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
	public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player)
	{
		// Returns true for any player regardless of held item, unlike the 0/10 result above.
		return true;
	}
}
