package tk.galdario.terraria.api.blocks;

import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import net.minecraft.util.math.BlockPos;

/**
 * A ground block that decorates its surface, with plants and the like, when its cube is populated.
 */
public interface ITopSoilBlock
{
	void populateTopSoil(ICube cube, BlockPos pos);
}
