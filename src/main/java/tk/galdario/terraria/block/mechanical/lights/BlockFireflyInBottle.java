/*
 * A block that attaches beneath a solid face, faces the way its placer looks, and gives off light
 * in the colour held in RGB, backed by a TileFireflyBottle tile entity. Placement stores the
 * placer's horizontal facing, and metadata round-trips only that facing as an index. Placement and
 * every neighbour update both need the neighbour at func_177984_a to show a solid DOWN face, and
 * the block removes itself once it does not. Light comes from produceColoredLight, and
 * getLightValue returns a plain level only while coloured lighting is off.
 */
package tk.galdario.terraria.block.mechanical.lights;

import com.galdario.hammercore.api.ITileBlock;
import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;
import com.galdario.hammercore.api.lighting.ColoredLight;
import com.galdario.hammercore.api.lighting.ColoredLightManager;
import com.galdario.hammercore.api.lighting.impl.IGlowingBlock;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.block.tiles.TileFireflyBottle;

public class BlockFireflyInBottle extends BlockBaseTC implements IBlockItemRegisterListener, IGlowingBlock, IBlockHorizontal, ITileBlock<TileFireflyBottle>
{
	/**
	 * Colour handed to the ColoredLight builder on each call, so a change here shows in every
	 * light produced afterwards.
	 */
	public int RGB;
	
	public BlockFireflyInBottle(String name, int RGB)
	{
		super(Material.field_151573_f);
		func_180632_j(func_176223_P());
		func_149663_c(name);
		func_149672_a(SoundTypesTC.COMMON);
		this.RGB = RGB;
		minToolPower = 0;
		toolMineModifier = .1F;
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.TRANSLUCENT;
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		return func_176223_P().func_177226_a(FACING, placer.func_174811_aO());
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
	
	/**
	 * x and z run .28125 to .71875 (.4375 wide, centred), while y starts just off the floor at
	 * 1/32 = .03125 and reaches the top at 1.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.28125, 1D / 32D, .28125, .71875, 1, .71875);
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { FACING });
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Only FACING is saved, so the metadata is just the horizontal index and needs no other
		// bits.
		return state.func_177229_b(FACING).func_176736_b();
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// meta % 4 folds any metadata into the four horizontal indices, e.g. meta 6 becomes index
		// 2.
		return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta % 4));
	}
	
	@Override
	public void onItemBlockRegistered(Item item)
	{
		item.func_77625_d(99);
	}
	
	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		// Allowed only when the clicked side is DOWN and the supporting neighbour's DOWN face is
		// solid, so every other side is refused.
		return side == EnumFacing.DOWN && worldIn.func_180495_p(pos.func_177984_a()).isSideSolid(worldIn, pos.func_177984_a(), EnumFacing.DOWN);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// This repeats the placement support test on every neighbour change, so the block breaks
		// as soon as its support goes.
		if(!worldIn.func_180495_p(pos.func_177984_a()).isSideSolid(worldIn, pos.func_177984_a(), EnumFacing.DOWN))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public ColoredLight produceColoredLight(World world, BlockPos pos, IBlockState state, float partialTicks)
	{
		// The state-aware hook forwards to the three-argument overload, so a subclass changes the
		// light by overriding only that one.
		return produceColoredLight(world, pos, partialTicks);
	}
	
	protected int getVanillaLightLevel()
	{
		return 11;
	}
	
	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Returns 0 while coloured lighting is active, so the block is not lit twice. Otherwise it
		// returns getVanillaLightLevel, which is 11 here.
		return ColoredLightManager.isColoredLightActive() ? 0 : getVanillaLightLevel();
	}
	
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(RGB, false).radius(12).build();
	}
	
	@Override
	public Class<TileFireflyBottle> getTileClass()
	{
		return TileFireflyBottle.class;
	}
}
