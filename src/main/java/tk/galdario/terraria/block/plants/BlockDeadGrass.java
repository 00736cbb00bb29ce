/*
 * Decorative grass variant that survives only on GRASS_CORRUPTED and implements INoItemBlock.
 * Apart from the soil block it matches the bloody grass: a fixed small box, func_176200_f always
 * true and a held-item check returning 1 or 0.
 */
package tk.galdario.terraria.block.plants;

import com.galdario.hammercore.api.INoItemBlock;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemSword;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import tk.galdario.terraria.api.items.ITool;
import tk.galdario.terraria.init.BlocksTC;

public class BlockDeadGrass extends BlockAbstractGrass implements INoItemBlock
{
	public BlockDeadGrass()
	{
		func_149663_c("dead_grass");
	}

	/**
	 * One box for all states: a quarter-block-wide column centred on the block, half a block tall.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(.375, 0, .375, .625, .5, .625);

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}

	@Override
	public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos)
	{
		// Returns true for every position.
		return true;
	}

	@Override
	public float func_180647_a(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos)
	{
		// Gives 1 for an ItemSword or ITool and 0 otherwise, replacing the base class's 10 for
		// swords and melee weapons.
		if(player.func_184614_ca().func_77973_b() instanceof ItemSword) return 1;
		if(player.func_184614_ca().func_77973_b() instanceof ITool) return 1;
		return 0;
	}

	@Override
	public boolean isSoil(IBlockState state)
	{
		return state.func_177230_c() == BlocksTC.GRASS_CORRUPTED;
	}
}
