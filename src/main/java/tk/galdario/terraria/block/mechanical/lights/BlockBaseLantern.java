/*
 * Provides a ceiling-hung, wire-switchable light block whose state holds an ENABLED flag and a
 * FACING direction, both packed into metadata. It can be placed only under a block whose lower
 * face is solid, and it stays only while that holds. A wire signal flips ENABLED. While the
 * lantern is on, it gives either a coloured light built by the three-argument produceColoredLight,
 * which subclasses override for their own colour, or vanilla light level 11 when coloured lighting
 * is inactive, but never both.
 */
package tk.galdario.terraria.block.mechanical.lights;

import com.galdario.hammercore.api.blocks.IBlockItemRegisterListener;
import com.galdario.hammercore.api.lighting.ColoredLight;
import com.galdario.hammercore.api.lighting.ColoredLightManager;
import com.galdario.hammercore.api.lighting.impl.IGlowingBlock;
import com.galdario.hammercore.internal.blocks.base.IBlockEnableable;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import tk.galdario.terraria.api.IWireNetAcceptor;
import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.block.base.BlockBaseTC;
import tk.galdario.terraria.common.data.world.wires.WireNetwork;

public class BlockBaseLantern extends BlockBaseTC implements IBlockItemRegisterListener, IBlockEnableable, IWireNetAcceptor, IGlowingBlock, IBlockHorizontal
{
	public BlockBaseLantern(String name, boolean defaultEnabled)
	{
		super(Material.field_151573_f);
		// The starting ENABLED value comes from the caller, and placement keeps it because it
		// starts from the default state.
		func_180632_j(func_176223_P().func_177226_a(ENABLED, defaultEnabled));
		func_149663_c(name);
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0F;
		toolMineModifier = .1F;
	}

	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		// Only FACING is set here, from the placer's horizontal facing, so ENABLED keeps the
		// constructor's default.
		return func_176223_P().func_177226_a(FACING, placer.func_174811_aO());
	}

	/**
	 * Not a full cube. Together with the two other false overrides below, this makes the block a
	 * partial, non-opaque shape.
	 */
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
	 * The box is centred in x and z, 0.4375 wide, and spans from 0.03125 up to the top face, so
	 * the lantern touches the block it hangs from.
	 */
	AxisAlignedBB aabb = new AxisAlignedBB(.28125, .03125, .28125, .71875, 1, .71875);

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
		// Both properties must be registered here for the metadata methods below to read and write
		// them.
		return new BlockStateContainer(this, ENABLED, FACING);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		// Puts the horizontal index in the low two bits and adds 4 when enabled. For example, a
		// facing with index 2 that is enabled gives 2 + 4 = 6.
		return state.func_177229_b(FACING).func_176736_b() + (state.func_177229_b(ENABLED) ? 4 : 0);
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Reverses the packing. Meta 6 gives ENABLED true because 6 >= 4, and horizontal index 6 %
		// 4 = 2.
		return func_176223_P().func_177226_a(ENABLED, meta >= 4).func_177226_a(FACING, EnumFacing.func_176731_b(meta % 4));
	}

	@Override
	public void onItemBlockRegistered(Item item)
	{
		// Sets the item's stack limit to 99.
		item.func_77625_d(99);
	}

	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		// Placement is allowed only against the bottom face of the block above, and only if that
		// block's lower side is solid.
		return side == EnumFacing.DOWN && worldIn.func_180495_p(pos.func_177984_a()).isSideSolid(worldIn, pos.func_177984_a(), EnumFacing.DOWN);
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Applies the same support rule on every neighbour change. If the block above no longer
		// has a solid lower side, the lantern is destroyed and drops as an item.
		if(!worldIn.func_180495_p(pos.func_177984_a()).isSideSolid(worldIn, pos.func_177984_a(), EnumFacing.DOWN))
			worldIn.func_175655_b(pos, true);
	}

	@Override
	public void acceptSignal(World worldIn, BlockPos pos, WireNetwork networkIn)
	{
		IBlockState state = worldIn.func_180495_p(pos);
		// ENABLED is flipped only if the position still holds this block, so on becomes off and
		// off becomes on.
		if(state.func_177230_c() == this)
			state = state.func_177226_a(ENABLED, !state.func_177229_b(ENABLED));
		// Flag 3 notifies neighbours and sends the new state to clients.
		worldIn.func_180501_a(pos, state, 3);
	}

	@Override
	public ColoredLight produceColoredLight(World world, BlockPos pos, IBlockState state, float partialTicks)
	{
		// Returns null while off, so no coloured light is emitted. While on, it delegates to the
		// overridable three-argument variant.
		if(state.func_177229_b(ENABLED))
			return produceColoredLight(world, pos, partialTicks);
		return null;
	}

	protected int getVanillaLightLevel()
	{
		return 11;
	}

	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Gives the vanilla level only when coloured lighting is inactive and the lantern is on.
		// Otherwise it gives 0, so vanilla light never adds to the coloured light.
		return !ColoredLightManager.isColoredLightActive() && state.func_177229_b(ENABLED) ? getVanillaLightLevel() : 0;
	}

	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		// Default light, centred in the block with radius 12. Subclasses override this to set
		// their own colour.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5)
				.color(0xFFD682, false).radius(12).build();
	}
}
