/*
 * Three-stage plant that stores AGE (0 to 2) directly as metadata and keys every behaviour off it.
 * A one-in-four roll on each func_180650_b call raises age by one until it reaches 2. At age 2 the
 * block drops items, shows flash particles and accepts dart harvesting, while younger stages drop
 * nothing. Placement and survival both use isSoil, which accepts CLAY_POT, GRASS_FOREST or DIRT.
 */
package tk.galdario.terraria.block.plants;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.client.fx.ParticleFlash;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.CreativeTabsTC;
import tk.galdario.terraria.init.ItemsTC;

public class BlockBlinkRoot extends BlockAbstractGrass
{
	public BlockBlinkRoot()
	{
		// These calls run after BlockAbstractGrass's constructor, so 0.5F here replaces the 0F set
		// there.
		func_149663_c("plants/blinkroot");
		func_149675_a(true);
		func_149711_c(0.5F);
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Only fully grown plants drop. 1 + nextInt(3) gives one to three of this block, plus one
		// BLINKROOT item; ages 0 and 1 leave the list untouched.
		if(func_176201_c(state) == 2)
		{
			drops.add(new ItemStack(this, 1 + RANDOM.nextInt(3)));
			drops.add(ItemsTC.BLINKROOT.stack(1));
		}
	}

	@Override
	public boolean isSoil(IBlockState state)
	{
		return state.func_177230_c() == BlocksTC.CLAY_POT || state.func_177230_c() == BlocksTC.GRASS_FOREST || state.func_177230_c() == BlocksTC.DIRT;
	}

	@Override
	public Block func_149647_a(CreativeTabs tab)
	{
		// The tab argument is ignored, so the block always goes to TAB_ITEMS.
		return super.func_149647_a(CreativeTabsTC.TAB_ITEMS);
	}

	/**
	 * One box per age, indexed by age; heights grow from .25 to .5625 to .625 of a block.
	 */
	public static final AxisAlignedBB[] BLINKROOT_AABB = new AxisAlignedBB[] {
			new AxisAlignedBB(.3125, 0, .3125, .5625, .25, .5625),
			new AxisAlignedBB(0.25, 0, 0.25, 0.75, 0.5625, 0.75),
			new AxisAlignedBB(0.25, 0, 0.25, 0.75, 0.625, 0.75) };

	public static final PropertyInteger AGE = PropertyInteger.func_177719_a("age", 0, 2);

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// Age only runs 0 to 2, so the modulo leaves it unchanged and just keeps the index inside
		// the three-entry array.
		return BLINKROOT_AABB[func_176201_c(state) % BLINKROOT_AABB.length];
	}

	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return isSoil(worldIn.func_180495_p(pos.func_177977_b()));
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		// nextInt(4) < 1 holds with chance 1 in 4. For example, age 0 reaches 2 after two
		// successful rolls and then stays there.
		if(rand.nextInt(4) < 1)
			if(func_176201_c(state) < 2)
				worldIn.func_180501_a(pos, state.func_177226_a(AGE, func_176201_c(state) + 1), 3);
			else if(func_176201_c(state) > 2)
				worldIn.func_180501_a(pos, state.func_177226_a(AGE, func_176201_c(state) % 3), 3);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		if(func_176201_c(stateIn) == 2)
		{
			// (nextDouble - nextDouble) lies in (-1, 1), so with the .25 factor x and z stay
			// within .25 of the block centre. For example, pos x 10 gives 10.25 to 10.75, and y is
			// centred .25 above the base.
			double x = pos.func_177958_n() + .5 + (rand.nextDouble() - rand.nextDouble()) * .25;
			double y = pos.func_177956_o() + .25 + (rand.nextDouble() - rand.nextDouble()) * .25;
			double z = pos.func_177952_p() + .5 + (rand.nextDouble() - rand.nextDouble()) * .25;
			// The shifts and masks split this packed value into separate red, green and blue
			// channels of 0 to 255.
			int color = 0xFEC102;
			ParticleFlash flash = new ParticleFlash(worldIn, new Vec3d(x, y, z), new Vec3i(color >> 16 & 255, color >> 8 & 255, color >> 0 & 255)).setAgeMax(15);
			flash.setVel(0, 0, 0);
			flash.setLightStrength(0);
			flash.spawn();
		}
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Metadata maps straight to AGE and func_176201_c maps it back, so meta 0 to 2 round-trips
		// unchanged.
		return func_176223_P().func_177226_a(AGE, meta);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(AGE);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		// AGE is the only property getProperties lists, so it is the only state this block
		// carries.
		return new BlockStateContainer(this, getProperties());
	}

	public IProperty[] getProperties()
	{
		return new IProperty[] { AGE };
	}

	@Override
	public boolean canHarvestWithDart(World worldIn, BlockPos posIn)
	{
		// Reads the current world state at posIn rather than taking one, and allows dart
		// harvesting only at age 2.
		IBlockState state = worldIn.func_180495_p(posIn);
		return state.func_177229_b(AGE).intValue() == 2;
	}
}
