/*
 * Base block for connected-texture rendering. It reports a texture version, which subclasses
 * choose through setCtv, and it renders in the CUTOUT layer. It passes extended-state building to
 * InConnectAPI together with the block's world and position. Its texture map location comes from
 * the registry name, and its shape is an inherited field returned as is.
 */
package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.inconnect.EnumConnTexVersion;
import com.galdario.hammercore.api.inconnect.IBlockConnectable;
import com.galdario.hammercore.api.inconnect.InConnectAPI;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.blocks.SoundTypesTC;
import tk.galdario.terraria.block.base.BlockBaseTC;

public class BlockConnectableV2 extends BlockBaseTC implements IBlockConnectable
{
	/**
	 * Stays V1 unless setCtv is called, which the honey and obsidian constructors do.
	 */
	protected EnumConnTexVersion ctv = EnumConnTexVersion.V1;

	public BlockConnectableV2(Material materialIn)
	{
		super(materialIn);
		func_149672_a(SoundTypesTC.COMMON);
	}

	/**
	 * Returns this so the call can be chained straight after construction.
	 */
	public BlockConnectableV2 setCtv(EnumConnTexVersion ctv)
	{
		this.ctv = ctv;
		return this;
	}

	@Override
	public EnumConnTexVersion getConnectTextureVersion()
	{
		return ctv;
	}

	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}

	/**
	 * Only present on the client. The namespace is taken from the registry name's first part, and
	 * "blocks/" is put before its second part.
	 */
	@SideOnly(Side.CLIENT)
	public ResourceLocation getTxMap()
	{
		return new ResourceLocation(getRegistryName().func_110624_b(), "blocks/" + getRegistryName().func_110623_a());
	}

	/**
	 * The returned state carries world and pos along with the plain state, so the
	 * connected-texture code gets them from InConnectAPI rather than from the block.
	 */
	@Override
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return InConnectAPI.makeExtendedPositionedState(world, pos, state);
	}

	@Override
	public AxisAlignedBB getBlockShape(IBlockAccess world, BlockPos pos, IBlockState state)
	{
		return field_185505_j;
	}
}
