/*
 * Gives a falling block tool-based mining. Each hardness query goes to the harvest manager with
 * the pickaxe tool type and this class's two tool fields.
 */
package tk.galdario.terraria.block.base;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.block.simple.BlockTerrariaFallable;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;

/**
 * A falling block (the falling of BlockTerrariaFallable) mined with a pickaxe by the tool fields
 * of BlockBaseTC.
 */
public class BlockFallingTC extends BlockTerrariaFallable
{
	/**
	 * Subclasses set these in their constructors; by default no minimum power is needed and the
	 * modifier is .05.
	 */
	protected float minToolPower;
	protected float toolMineModifier = .05F;
	
	public BlockFallingTC(Material materialIn)
	{
		super(materialIn);
	}
	
	/**
	 * Leaves the material to the superclass's no-argument constructor.
	 */
	public BlockFallingTC()
	{
	}
	
	@Override
	public float func_180647_a(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos)
	{
		return BlockHarvestManager.getPlayerRelativeBlockHardness(state, player, worldIn, pos, BlockHarvestManager.ToolTypeBase.PICKAXE, minToolPower, toolMineModifier);
	}
}
