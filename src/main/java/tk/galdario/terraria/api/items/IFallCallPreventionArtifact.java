/*
 * Artifact that decides whether a block's fall call is prevented, given the server player, world,
 * position, block state, the block's IFallCallable and the LivingFallEvent.
 */
package tk.galdario.terraria.api.items;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import tk.galdario.terraria.api.blocks.IFallCallable;

public interface IFallCallPreventionArtifact extends IArtifact
{
	boolean preventBlockFallCall(EntityPlayerMP playerMP, World world, BlockPos pos, IBlockState state, IFallCallable fallCallable, LivingFallEvent event);
}
