package tk.galdario.terraria.api.blocks;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.common.data.player.PlayerDataTC;

/**
 * A block that acts on players near it; it is found by the biome scan around each player.
 */
public interface IPlayerAffectorBlock
{
	void affectPlayerNearby(World world, BlockPos pos, PlayerDataTC data);
}
