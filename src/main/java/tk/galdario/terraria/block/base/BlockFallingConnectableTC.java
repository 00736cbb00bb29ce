/*
 * Gives a connected-texture falling block tool-based mining. Each hardness query goes to the
 * harvest manager with a fixed pickaxe tool type and this class's two tool fields.
 */
package tk.galdario.terraria.block.base;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.block.simple.BlockTerrariaFallableConnectable;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;

/**
 * A falling block with connected textures (BlockTerrariaFallableConnectable), mined with a pickaxe
 * by the tool fields of BlockBaseTC.
 */
public class BlockFallingConnectableTC extends BlockTerrariaFallableConnectable
{
	/**
	 * Subclasses set these in their constructors. They are read on every mining query, so changing
	 * them later takes effect at once.
	 */
	protected float minToolPower;
	protected float toolMineModifier = .05F;
	
	public BlockFallingConnectableTC(Material mat)
	{
		super(mat);
	}
	
	@Override
	public float func_180647_a(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos)
	{
		// The tool type is fixed to PICKAXE here; there is no field to change it.
		return BlockHarvestManager.getPlayerRelativeBlockHardness(state, player, worldIn, pos, BlockHarvestManager.ToolTypeBase.PICKAXE, minToolPower, toolMineModifier);
	}
}
