// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.init;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * The game's blocks that the mod names, each of the game's material and carrying the game's
 * registry name. Air and the liquids have no shape to collide with.
 */
public class Blocks
{
	/**
	 * Each is a plain Block or BlockLiquid here, unlike the game's own classes such as BlockGrass,
	 * BlockTallGrass or BlockStaticLiquid, so none of their behaviour is present.
	 */
	public static final Block field_150350_a = block(new Air(), "air");
	public static final Block field_150346_d = block(new Block(Material.field_151578_c), "dirt");
	public static final Block field_150349_c = block(new Block(Material.field_151577_b), "grass");
	public static final Block field_150355_j = block(new BlockLiquid(Material.field_151586_h), "water");
	public static final Block field_150353_l = block(new BlockLiquid(Material.field_151587_i), "lava");
	public static final Block field_150329_H = block(new Block(Material.field_151585_k), "tallgrass");
	public static final Block field_150327_N = block(new Block(Material.field_151585_k), "yellow_flower");
	public static final Block field_150328_O = block(new Block(Material.field_151585_k), "red_flower");
	public static final Block field_150398_cm = block(new Block(Material.field_151585_k), "double_plant");
	public static final Block field_150431_aC = block(new Block(Material.field_151597_y), "snow_layer");
	
	/** Air: no shape, nothing to collide with, nothing drawn. */
	private static class Air extends Block
	{
		Air()
		{
			super(Material.field_151579_a);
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
		@Nullable
		public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos)
		{
			return null;
		}
		
		@Override
		public boolean func_176209_a(IBlockState state, boolean hitIfLiquid)
		{
			return false;
		}
		
		@Override
		public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face)
		{
			return BlockFaceShape.UNDEFINED;
		}
		
		@Override
		public EnumBlockRenderType func_149645_b(IBlockState state)
		{
			return EnumBlockRenderType.INVISIBLE;
		}
	}
	
	/**
	 * Uses the registry name as the translation key too; the game's keys differ for some, such as
	 * flower1, flower2, doublePlant and snow.
	 */
	private static Block block(Block block, String name)
	{
		return block.setRegistryName("minecraft", name).func_149663_c(name);
	}
}
