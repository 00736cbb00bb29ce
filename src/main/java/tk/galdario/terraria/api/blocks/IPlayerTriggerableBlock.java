package tk.galdario.terraria.api.blocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.common.data.player.PlayerDataTC;

/**
 * A block triggered once a player's touch timer at its position runs out.
 */
public interface IPlayerTriggerableBlock
{
	void onTrigger(World world, BlockPos pos, IBlockState state, EntityPlayer player, PlayerDataTC data);
}
