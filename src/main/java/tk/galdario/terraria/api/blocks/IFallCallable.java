package tk.galdario.terraria.api.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingFallEvent;

/**
 * A block told on the server when a player lands on it.
 */
public interface IFallCallable
{
	void onPlayerFall(EntityPlayerMP player, World world, BlockPos pos, IBlockState state, LivingFallEvent e);
	
	/**
	 * True when this block belongs to the material; anything that is not a block belongs to none.
	 */
	default boolean hasBlockMaterial(BlockMaterial material)
	{
		return this instanceof Block && material.test((Block) this);
	}
}
