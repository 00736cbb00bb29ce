/*
 * Three-stage plant whose AGE (0 to 2) is stored as metadata, with a grown stage that also depends
 * on TerrariaCraft.isDaytime. A one-in-four roll per func_180650_b call raises age until it
 * reaches 2. At age 2 it returns 2 from func_149750_m and can be dart harvested. During daytime it
 * also emits flash particles and drops extra copies of itself. Soil is CLAY_POT, GRASS_FOREST or
 * DIRT.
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

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.client.fx.ParticleFlash;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.CreativeTabsTC;
import tk.galdario.terraria.init.ItemsTC;

public class BlockDaybloom extends BlockAbstractGrass
{
	public BlockDaybloom()
	{
		func_149663_c("plants/daybloom");
		func_149675_a(true);
		func_149711_c(0.5F);
	}

	@Override
	public int func_149750_m(IBlockState state)
	{
		// 2 at full growth, 0 for ages 0 and 1, independent of time of day.
		return func_176201_c(state) == 2 ? 2 : 0;
	}

	@Override
	public boolean isSoil(IBlockState state)
	{
		return state.func_177230_c() == BlocksTC.CLAY_POT || state.func_177230_c() == BlocksTC.GRASS_FOREST || state.func_177230_c() == BlocksTC.DIRT;
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// The daytime check needs a World, so when world is only an IBlockAccess nothing drops,
		// even at age 2.
		if(func_176201_c(state) == 2 && world instanceof World)
		{
			World worldIn = (World) world;
			// At age 2 the DAYBLOOM item always drops, but the one to three copies of this block
			// (1 + nextInt(3)) are added only while isDaytime is true.
			if(TerrariaCraft.isDaytime(worldIn))
				drops.add(new ItemStack(this, 1 + RANDOM.nextInt(3)));
			drops.add(ItemsTC.DAYBLOOM.stack(1));
		}
	}

	@Override
	public Block func_149647_a(CreativeTabs tab)
	{
		// The tab argument is ignored; the block always goes to TAB_ITEMS.
		return super.func_149647_a(CreativeTabsTC.TAB_ITEMS);
	}

	/**
	 * Sizes are in 32nds and 64ths. Age 0 spans 13/32 to 19/32 (.40625 to .59375) and is 8/32 =
	 * .25 tall. Ages 1 and 2 span 10/32 to 22/32 and are 29/64 ≈ .453 and 41/64 ≈ .641 tall.
	 */
	public static final AxisAlignedBB[] DAYBLOOM_AABB = new AxisAlignedBB[] { new AxisAlignedBB(13 * .03125F, 0. / 16, 13 * .03125F, 19 * .03125F, 8 * .03125F, 19 * .03125F), new AxisAlignedBB(10 * .03125F, 0. / 16, 10 * .03125F, 22 * .03125F, 29 / 64F, 22 * .03125F),
			new AxisAlignedBB(10 * .03125F, 0. / 16, 10 * .03125F, 22 * .03125F, 41 / 64F, 22 * .03125F) };

	public static final PropertyInteger AGE = PropertyInteger.func_177719_a("age", 0, 2);

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// Age is 0 to 2, so the modulo never changes the index; it only bounds it to the three
		// boxes.
		return DAYBLOOM_AABB[func_176201_c(state) % DAYBLOOM_AABB.length];
	}

	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return isSoil(worldIn.func_180495_p(pos.func_177977_b()));
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		// One chance in 4 per call to advance; once age is 2 nothing changes.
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
		// Particles need both full growth and daytime, matching the daytime-only copies in
		// getDrops. The .15 factor keeps them within .15 of a point .54 above the base.
		if(func_176201_c(stateIn) == 2 && TerrariaCraft.isDaytime(worldIn))
		{
			double x = pos.func_177958_n() + .5 + (rand.nextDouble() - rand.nextDouble()) * .15;
			double y = pos.func_177956_o() + .54 + (rand.nextDouble() - rand.nextDouble()) * .15;
			double z = pos.func_177952_p() + .5 + (rand.nextDouble() - rand.nextDouble()) * .15;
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
		// Meta and AGE map one to one in both directions, for values 0 to 2.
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
		return new BlockStateContainer(this, getProperties());
	}

	public IProperty[] getProperties()
	{
		return new IProperty[] { AGE };
	}

	@Override
	public boolean canHarvestWithDart(World worldIn, BlockPos posIn)
	{
		IBlockState state = worldIn.func_180495_p(posIn);
		// Checks the live world state at posIn; only age 2 can be dart harvested, whatever the
		// time of day.
		return state.func_177229_b(AGE).intValue() == 2;
	}
}
