/*
 * Places a pot as a block state whose TYPE is picked from the ground beneath it, stores that TYPE
 * as metadata, and keeps the pot only while the block below has a solid top. getPotForPlacementOn
 * maps the ground block through EnumPotType.forGround. Breaking the pot ignores the type for
 * drops: getDrops asks WorldgenHelper for the layer at the position and turns that layer's pot
 * money into coin stacks through Economy.valueToCoins.
 */
package tk.galdario.terraria.block.simple.pots;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.api.npc.Economy;
import tk.galdario.terraria.api.world.EnumLayer;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.block.grass.BlockCorruptedGrass;
import tk.galdario.terraria.block.grass.BlockCrimsonGrass;
import tk.galdario.terraria.block.grass.BlockJungleGrass;
import tk.galdario.terraria.block.simple.BlockIce;
import tk.galdario.terraria.block.simple.BlockIceCorrupted;
import tk.galdario.terraria.block.simple.BlockIceCrimson;
import tk.galdario.terraria.block.simple.BlockMud;
import tk.galdario.terraria.block.simple.BlockSlush;
import tk.galdario.terraria.block.simple.BlockSnow;
import tk.galdario.terraria.block.simple.BlockStoneCorrupted;
import tk.galdario.terraria.block.simple.BlockStoneCrimson;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.world.api.WorldgenHelper;

/**
 * A pot standing on a solid block. Its TYPE follows the ground it was put on. It breaks at one hit
 * into coins worth what EnumLayer.generateBasePotMoney gives for its layer.
 */
public class BlockTerrariaPot extends BlockBaseTC implements IBlockItemRegisterListener
{
	/**
	 * One of the five pot looks. Its ordinal is also the metadata, so reordering the enum changes
	 * the look of pots already saved.
	 */
	public static final PropertyEnum<EnumPotType> TYPE = PropertyEnum.func_177709_a("type", EnumPotType.class);
	/**
	 * The box is 12 pixels square and 14 tall, set in 2 pixels from each side.
	 */
	public static final AxisAlignedBB POT_AABB = new AxisAlignedBB(2 / 16D, 0, 2 / 16D, 14 / 16D, 14 / 16D, 14 / 16D);
	
	public BlockTerrariaPot()
	{
		super(Material.field_151576_e);
		func_149663_c("pot");
		func_149672_a(SoundTypesTC.SHATTER);
		minToolPower = 0;
		toolMineModifier = 100;
	}
	
	/**
	 * The pot to put on the given ground.
	 */
	public static IBlockState getPotForPlacementOn(IBlockState ground)
	{
		// The pot always starts from the default state and only swaps TYPE, so no other property
		// of the ground carries over.
		return BlocksTC.POT.func_176223_P().func_177226_a(TYPE, EnumPotType.forGround(ground.func_177230_c()));
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, TYPE);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Metadata is the enum ordinal, 0 to 4.
		return state.func_177229_b(TYPE).ordinal();
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// The modulo keeps any stored number inside the enum: meta 7 with five types gives 7 % 5 =
		// 2, JUNGLE, instead of an out-of-range index.
		return func_176223_P().func_177226_a(TYPE, EnumPotType.values()[meta % EnumPotType.values().length]);
	}
	
	@Override
	public int func_180651_a(IBlockState state)
	{
		// Same number as the metadata, so an item damage value taken from a pot names its TYPE.
		return func_176201_c(state);
	}
	
	/**
	 * Coins only: the value of the layer the pot is in.
	 */
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// The layer lookup and the random source both need a real World; any other block access
		// gives no drops at all.
		if(!(world instanceof World))
			return;
		World w = (World) world;
		EnumLayer layer = WorldgenHelper.getWorldLayer(w, pos);
		Random rand = w.field_73012_v;
		// Outside every known layer the pot drops nothing.
		if(layer != null)
			drops.addAll(Economy.valueToCoins(layer.generateBasePotMoney(rand, null)));
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// The only check is that the block below has a solid top face.
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Passing true drops the pot's items, so a pot that loses its ground still pays out coins.
		if(!func_176196_c(worldIn, pos))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return POT_AABB;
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
	
	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(999);
	}
	
	public enum EnumPotType implements IStringSerializable
	{
		FOREST, TUNDRA, JUNGLE, CORRUPTION, CRIMSON;
		
		public static EnumPotType forGround(Block ground)
		{
			// The tests run in order, so a block matching several of them gets the first type:
			// Corruption and Crimson come before Tundra and Jungle, and anything unmatched is
			// FOREST.
			if(ground instanceof BlockStoneCorrupted || ground instanceof BlockIceCorrupted || ground instanceof BlockCorruptedGrass)
				return CORRUPTION;
			if(ground instanceof BlockStoneCrimson || ground instanceof BlockIceCrimson || ground instanceof BlockCrimsonGrass)
				return CRIMSON;
			if(ground instanceof BlockIce || ground instanceof BlockSnow || ground instanceof BlockSlush)
				return TUNDRA;
			if(ground instanceof BlockMud || ground instanceof BlockJungleGrass)
				return JUNGLE;
			return FOREST;
		}
		
		@Override
		public String func_176610_l()
		{
			// The lower-case name is the value written for the property, for example "corruption".
			return name().toLowerCase();
		}
	}
}
