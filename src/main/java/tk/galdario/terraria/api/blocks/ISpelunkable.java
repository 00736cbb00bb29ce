package tk.galdario.terraria.api.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;

/**
 * A block that the spelunker effect can highlight.
 */
public interface ISpelunkable
{
	boolean canSee(EntityPlayer player, BlockPos pos);
}
