/*
 * Adds connected textures and pickaxe-based mining speed to the falling block. The version in ctv,
 * set through the chainable setCtv, is reported to the connection API. That API also builds the
 * extended state from the surrounding world. Mining speed is left to BlockHarvestManager, which
 * receives the pickaxe type, minPickaxePow and a factor of .05.
 */
package tk.galdario.terraria.block.simple;

import com.galdario.hammercore.api.inconnect.EnumConnTexVersion;
import com.galdario.hammercore.api.inconnect.IBlockConnectable;
import com.galdario.hammercore.api.inconnect.InConnectAPI;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;

public class BlockTerrariaFallableConnectable extends BlockTerrariaFallable implements IBlockConnectable
{
	protected EnumConnTexVersion ctv = EnumConnTexVersion.V1;
	/**
	 * Passed as the minimum pickaxe power on every hardness query; it starts at 0.
	 */
	protected float minPickaxePow = 0F;
	
	public BlockTerrariaFallableConnectable(Material mat)
	{
		super(mat);
	}
	
	public BlockTerrariaFallableConnectable setCtv(EnumConnTexVersion ctv)
	{
		this.ctv = ctv;
		return this;
	}
	
	@Override
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return InConnectAPI.makeExtendedPositionedState(world, pos, state);
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public ResourceLocation getTxMap()
	{
		// The texture map sits under the registry namespace at blocks/ plus the registry path. For
		// example, a block registered as mod:sand maps to mod:blocks/sand.
		return new ResourceLocation(getRegistryName().func_110624_b(), "blocks/" + getRegistryName().func_110623_a());
	}
	
	@Override
	public AxisAlignedBB getBlockShape(IBlockAccess world, BlockPos pos, IBlockState state)
	{
		// The connection logic gets the same field_185505_j shape for every state and position.
		return field_185505_j;
	}
	
	@Override
	public EnumConnTexVersion getConnectTextureVersion()
	{
		return ctv;
	}
	
	@Override
	public float func_180647_a(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos)
	{
		// The player, world and position are passed through unchanged, so the result can vary per
		// player.
		return BlockHarvestManager.getPlayerRelativeBlockHardness(state, player, worldIn, pos, BlockHarvestManager.ToolTypeBase.PICKAXE, minPickaxePow, .05F);
	}
}
