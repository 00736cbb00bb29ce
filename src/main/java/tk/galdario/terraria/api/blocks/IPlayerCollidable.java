package tk.galdario.terraria.api.blocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerFlyableFallEvent;

/**
 * A block told when a player touches it: when the player's box meets one of its collision boxes,
 * and when the player lands on it, with or without the ability to fly. Each hook does nothing
 * unless overridden.
 */
public interface IPlayerCollidable
{
	default void onCollided(World world, BlockPos pos, IBlockState state, EntityPlayer player, AxisAlignedBB collideAABB)
	{
	}
	
	default void onFallen(World world, BlockPos pos, IBlockState state, EntityPlayer player, LivingFallEvent e)
	{
	}
	
	default void onFallen(World world, BlockPos pos, IBlockState state, EntityPlayer player, PlayerFlyableFallEvent e)
	{
	}
}
