/*
 * Defines the demonic altar, a multi-block station that glows and emits sparkles. Its
 * func_180647_a hook returns -1 unless the player holds an ITool whose tool type includes HAMMER,
 * the world data reports hardmode and the superclass value is positive; otherwise a hammer swing
 * may damage the player instead. The func_176208_a hook grants the BEGONE_EVIL achievement. When
 * the part with OFFSET false is removed in hardmode, its position goes to WorldDataTC.breakAltar,
 * and the block yields no drops. Collision comes from a fixed table of boxes for each horizontal
 * facing, applied from the position that TileLinkable resolves for the structure.
 */
package tk.galdario.terraria.block.stations;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;
import com.galdario.hammercore.api.lighting.ColoredLight;
import com.galdario.hammercore.api.lighting.ColoredLightManager;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;

import java.util.List;
import java.util.Objects;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.blocks.BlockMaterial;
import tk.galdario.terraria.api.blocks.IHarvestPrevention;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.items.ITool;
import tk.galdario.terraria.block.base.Block2x1x2;
import tk.galdario.terraria.block.base.Block2x2x2;
import tk.galdario.terraria.block.base.IGlowingMultiblock;
import tk.galdario.terraria.block.tiles.TileLinkable;
import tk.galdario.terraria.client.fx.ParticleSparkle;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.init.AchievementsTC;
import tk.galdario.terraria.init.DamageSourcesTC;

public class BlockDemonicAltar extends Block2x2x2 implements IBlockItemRegisterListener, IHarvestPrevention, IGlowingMultiblock
{
	public BlockDemonicAltar()
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.COMMON);
		func_149663_c("demonic_altar");
		func_149711_c(1.5F);
		setHarvestLevel("pickaxe", 0);
		heightPx = 25;

		// Mining parameters kept by the base class: a hammer-type tool, 80 as the minimum tool
		// power and 0.025 as the mine modifier. func_180647_a below adds the hardmode requirement
		// on top of these.
		minToolPower = 80F;
		toolMineModifier = 0.025f;
		toolType = BlockHarvestManager.ToolTypeBase.HAMMER;
	}

	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Returns 0 while ColoredLightManager reports colored light active and 11 otherwise, so
		// the fixed level of 11 applies only when colored lighting is off. The colored glow itself
		// is described by produceLight.
		return ColoredLightManager.isColoredLightActive() ? 0 : 11;
	}

	@Override
	public void onItemBlockRegistered(Item item)
	{
		// Passes 99 to the block's item and adds the block to the BlockMaterial.ALTAR group.
		item.func_77625_d(99);
		BlockMaterial.ALTAR.add(this);
	}

	@Override
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
	{
		// PlayerDataTC.get can yield null, and in that case the achievement is not granted.
		PlayerDataTC pd = PlayerDataTC.get(player);
		if(pd != null)
			pd.achievements().completeAchievement(AchievementsTC.BEGONE_EVIL);
	}

	@Override
	public float func_180647_a(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos)
	{
		// The result is -1 unless every check below passes. Trace: with a hammer in hand, hardmode
		// on and a superclass value of 0.02, the result is 0.02. With the same hammer and hardmode
		// off, the result is -1, and if field_70737_aN is 0 the player is also hurt.
		ItemStack main = player.func_184614_ca();
		if(main.func_77973_b() instanceof ITool)
		{
			ITool tool = (ITool) main.func_77973_b();
			BlockHarvestManager.ToolType type = tool.getToolType(player, main);
			if(type.contains(BlockHarvestManager.ToolTypeBase.HAMMER))
			{
				// The superclass value is computed before the hardmode check, so a non-positive
				// value falls into the same damage branch as a world that is not in hardmode.
				float speed = super.func_180647_a(state, player, worldIn, pos);
				WorldDataTC wd = WorldDataTC.get(worldIn);
				// A null WorldDataTC counts the same as a world that is not in hardmode. The
				// damage is half of player.func_110143_aJ(), but at least 1: a value of 7 deals
				// 3.5 and a value of 1 deals 1. Damage is only dealt while field_70737_aN is 0.
				// The source comes from DamageSourcesTC with func_76348_h applied.
				if(wd != null && wd.hardmode && speed > 0)
					return speed;
				// Hammering the altar outside of hardmode hurts the player
				else if(player.field_70737_aN == 0)
					player.func_70097_a(DamageSourcesTC.causeTerrariaPlayerDamage(player, player, false).func_76348_h(), Math.max(1, player.func_110143_aJ() / 2));
			}
		}
		// Items that are not ITool, tools without HAMMER and every failed branch above all end
		// here.
		return -1F;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		// get may return null. Only the part whose tile's linked position equals its own position
		// spawns a sparkle, so the structure emits particles from the tile's center vector once
		// instead of once per part.
		TileLinkable tile = get(worldIn, pos);
		if(tile != null && Objects.equals(pos, tile.linked))
		{
			ParticleSparkle sp = new ParticleSparkle(worldIn, tile.getCenterVec(), null).setColor(0x77319E).setGravity(.05f);
			// Horizontal velocity is the difference of two Gaussian samples divided by 40. This is
			// centered on zero with a standard deviation of about 0.035 (sqrt 2 / 40). The
			// vertical velocity is a fixed 0.1, and gravity is set to 0.05.
			sp.setVel((rand.nextGaussian() - rand.nextGaussian()) / 40, 0.1, (rand.nextGaussian() - rand.nextGaussian()) / 40);
			sp.setLightStrength(1);
			sp.spawn();
		}
	}

	/**
	 * Left empty, so breaking any part of the altar drops no items.
	 */
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
	}

	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		// Only runs for a state whose OFFSET property is false, and only while the world's
		// field_72995_K flag is false, so parts with OFFSET set never report to breakAltar.
		if(!state.func_177229_b(Block2x1x2.OFFSET) && !worldIn.field_72995_K)
		{
			WorldDataTC wd = WorldDataTC.get(worldIn);
			if(wd.hardmode)
				wd.breakAltar(pos);
		}
		// The superclass runs after breakAltar, whichever branch was taken above.
		super.func_180663_b(worldIn, pos, state);
	}

	@Override
	public boolean preventsBlockFromHarvest(World world, BlockPos pos, IBlockState state, EnumFacing towards)
	{
		// With a tile, only parts on the origin's layer report prevention, and only toward DOWN.
		// With the origin at y 64, a part at y 64 gives true and a part at y 65 gives false.
		// Without a tile, every part reports prevention for DOWN.
		TileLinkable tile = get(world, pos);
		if(tile != null)
			return tile.getOrigin().func_177956_o() == pos.func_177956_o() && towards == EnumFacing.DOWN;
		return towards == EnumFacing.DOWN;
	}

	@Override
	public ColoredLight produceLight(Vec3d pos, TileLinkable tile)
	{
		// A fixed purple light at the given position, with RGB about 0.77, 0.31 and 1.0, alpha 0.5
		// and radius 5.5.
		return ColoredLight.builder().pos(pos).color(0.76862746F, 0.30980393F, 1F, 0.5F).radius(5.5F).build();
	}

	// Collision boxes of the model, indexed by horizontal facing
	public static final AxisAlignedBB[][] MODEL_AABBS = new AxisAlignedBB[][] {
			{ new AxisAlignedBB(0.875, 0.0, 0.875, -0.875, 0.3125, -0.875), new AxisAlignedBB(0.6875, 0.0, 0.9375, -0.6875, 0.1875, 0.875), new AxisAlignedBB(0.6875, 0.0, -0.875, -0.6875, 0.1875, -0.9375), new AxisAlignedBB(
							0.9375, 0.0, 0.6875, 0.875, 0.1875, -0.6875), new AxisAlignedBB(-0.875, 0.0, 0.6875, -0.9375, 0.1875, -0.6875), new AxisAlignedBB(0.75, 0.3125, 0.8125, -0.75, 0.6875, -0.8125), new AxisAlignedBB(0.8125, 0.3125, 0.75, 0.75, 0.6875, -0.75), new AxisAlignedBB(-0.75,
											0.3125, 0.75, -0.8125, 0.6875, -0.75), new AxisAlignedBB(0.75, 0.6875, 0.875, -0.75, 1.0, -0.875), new AxisAlignedBB(-0.75, 0.6875, 0.75, -0.875, 1.0, -0.75), new AxisAlignedBB(0.875, 0.6875, 0.75, 0.75, 1.0, -0.75), new AxisAlignedBB(
															0.8125, 0.8125, 0.8125, 0.625, 1.125, 0.625), new AxisAlignedBB(0.8125, 0.8125, -0.625, 0.625, 1.125, -0.8125), new AxisAlignedBB(-0.625, 0.8125, -0.625, -0.8125, 1.125, -0.8125), new AxisAlignedBB(-0.625,
																			0.8125, 0.8125, -0.8125, 1.125, 0.625), new AxisAlignedBB(0.125, 0.75, 1.0, -0.125, 1.1875, 0.75), new AxisAlignedBB(0.125, 0.75, -0.75, -0.125, 1.1875, -1.0), new AxisAlignedBB(-0.75, 0.75, 0.125, -1.0, 1.1875, -0.125),
																							new AxisAlignedBB(1.0, 0.75, 0.125, 0.75, 1.1875, -0.125) },
			{ new AxisAlignedBB(0.125, 0.0, 0.875, 1.875, 0.3125, -0.875), new AxisAlignedBB(0.0625, 0.0, 0.6875, 0.125, 0.1875, -0.6875), new AxisAlignedBB(1.875, 0.0, 0.6875, 1.9375, 0.1875, -0.6875), new AxisAlignedBB(
							0.3125, 0.0, 0.9375, 1.6875, 0.1875, 0.875), new AxisAlignedBB(0.3125, 0.0, -0.875, 1.6875, 0.1875, -0.9375), new AxisAlignedBB(0.1875, 0.3125, 0.75, 1.8125, 0.6875, -0.75), new AxisAlignedBB(0.25, 0.3125, 0.8125, 1.75, 0.6875, 0.75), new AxisAlignedBB(0.25,
											0.3125, -0.75, 1.75, 0.6875, -0.8125), new AxisAlignedBB(0.125, 0.6875, 0.75, 1.875, 1.0, -0.75), new AxisAlignedBB(0.25, 0.6875, -0.75, 1.75, 1.0, -0.875), new AxisAlignedBB(0.25, 0.6875, 0.875, 1.75, 1.0, 0.75), new AxisAlignedBB(
															0.1875, 0.8125, 0.8125, 0.375, 1.125, 0.625), new AxisAlignedBB(1.625, 0.8125, 0.8125, 1.8125, 1.125, 0.625), new AxisAlignedBB(1.625, 0.8125, -0.625, 1.8125, 1.125, -0.8125), new AxisAlignedBB(0.1875,
																			0.8125, -0.625, 0.375, 1.125, -0.8125), new AxisAlignedBB(0.0, 0.75, 0.125, 0.25, 1.1875, -0.125), new AxisAlignedBB(1.75, 0.75, 0.125, 2.0, 1.1875, -0.125), new AxisAlignedBB(0.875, 0.75, -0.75, 1.125, 1.1875,
																							-1.0), new AxisAlignedBB(0.875, 0.75, 1.0, 1.125, 1.1875, 0.75) },
			{ new AxisAlignedBB(0.125, 0.0, 0.125, 1.875, 0.3125, 1.875), new AxisAlignedBB(0.3125, 0.0, 0.0625, 1.6875, 0.1875, 0.125), new AxisAlignedBB(0.3125, 0.0, 1.875, 1.6875, 0.1875, 1.9375), new AxisAlignedBB(
							0.0625, 0.0, 0.3125, 0.125, 0.1875, 1.6875), new AxisAlignedBB(1.875, 0.0, 0.3125, 1.9375, 0.1875, 1.6875), new AxisAlignedBB(0.25, 0.3125, 0.1875, 1.75, 0.6875, 1.8125), new AxisAlignedBB(0.1875, 0.3125, 0.25, 0.25, 0.6875, 1.75), new AxisAlignedBB(1.75,
											0.3125, 0.25, 1.8125, 0.6875, 1.75), new AxisAlignedBB(0.25, 0.6875, 0.125, 1.75, 1.0, 1.875), new AxisAlignedBB(1.75, 0.6875, 0.25, 1.875, 1.0, 1.75), new AxisAlignedBB(0.125, 0.6875, 0.25, 0.25, 1.0, 1.75), new AxisAlignedBB(
															0.1875, 0.8125, 0.1875, 0.375, 1.125, 0.375), new AxisAlignedBB(0.1875, 0.8125, 1.625, 0.375, 1.125, 1.8125), new AxisAlignedBB(1.625, 0.8125, 1.625, 1.8125, 1.125, 1.8125), new AxisAlignedBB(1.625, 0.8125, 0.1875,
																			1.8125, 1.125, 0.375), new AxisAlignedBB(0.875, 0.75, 0.0, 1.125, 1.1875, 0.25), new AxisAlignedBB(0.875, 0.75, 1.75, 1.125, 1.1875, 2.0), new AxisAlignedBB(1.75, 0.75, 0.875, 2.0, 1.1875, 1.125), new AxisAlignedBB(0.0, 0.75, 0.875, 0.25, 1.1875,
																							1.125) },
			{ new AxisAlignedBB(0.875, 0.0, 0.125, -0.875, 0.3125, 1.875), new AxisAlignedBB(0.9375, 0.0, 0.3125, 0.875, 0.1875, 1.6875), new AxisAlignedBB(-0.875, 0.0, 0.3125, -0.9375, 0.1875, 1.6875), new AxisAlignedBB(
							0.6875, 0.0, 0.0625, -0.6875, 0.1875, 0.125), new AxisAlignedBB(0.6875, 0.0, 1.875, -0.6875, 0.1875, 1.9375), new AxisAlignedBB(0.8125, 0.3125, 0.25, -0.8125, 0.6875, 1.75), new AxisAlignedBB(0.75, 0.3125, 0.1875, -0.75, 0.6875, 0.25), new AxisAlignedBB(
											0.75, 0.3125, 1.75, -0.75, 0.6875, 1.8125), new AxisAlignedBB(0.875, 0.6875, 0.25, -0.875, 1.0, 1.75), new AxisAlignedBB(0.75, 0.6875, 1.75, -0.75, 1.0, 1.875), new AxisAlignedBB(0.75, 0.6875, 0.125, -0.75, 1.0, 0.25), new AxisAlignedBB(
															0.8125, 0.8125, 0.1875, 0.625, 1.125, 0.375), new AxisAlignedBB(-0.625, 0.8125, 0.1875, -0.8125, 1.125, 0.375), new AxisAlignedBB(-0.625, 0.8125, 1.625, -0.8125, 1.125, 1.8125), new AxisAlignedBB(0.8125,
																			0.8125, 1.625, 0.625, 1.125, 1.8125), new AxisAlignedBB(1.0, 0.75, 0.875, 0.75, 1.1875, 1.125), new AxisAlignedBB(-0.75, 0.75, 0.875, -1.0, 1.1875, 1.125), new AxisAlignedBB(0.125, 0.75, 1.75, -0.125, 1.1875, 2.0), new AxisAlignedBB(
																							0.125, 0.75, 0.0, -0.125, 1.1875, 0.25) } };

	/**
	 * pos is replaced by TileLinkable.getBlockPosition before any box is added. As a result, the
	 * offsets in MODEL_AABBS, which run from -1.0 to 2.0 horizontally, apply relative to that
	 * resolved position rather than to whichever part was queried. Each box in the facing's row
	 * goes through func_185492_a with entityBox and collidingBoxes.
	 */
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		pos = TileLinkable.getBlockPosition(worldIn, pos);
		// States without a FACING property fall back to NORTH. The row index comes from
		// face.func_176736_b(), and the table has four rows.
		EnumFacing face = state.func_177227_a().contains(IBlockHorizontal.FACING) ? state.func_177229_b(IBlockHorizontal.FACING) : EnumFacing.NORTH;
		for(AxisAlignedBB box : MODEL_AABBS[face.func_176736_b()])
			func_185492_a(pos, entityBox, collidingBoxes, box);
	}
}
