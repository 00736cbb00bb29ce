package tk.galdario.terraria.block.base;

import com.galdario.hammercore.api.lighting.ColoredLight;
import com.galdario.hammercore.api.lighting.impl.IGlowingBlock;

import java.util.Objects;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.block.tiles.TileLinkable;

/**
 * A multiblock that glows once, from the centre of the whole structure: only the origin part
 * produces the light.
 */
public interface IGlowingMultiblock extends IGlowingBlock
{
	ColoredLight produceLight(Vec3d pos, TileLinkable tile);
	
	@Override
	default ColoredLight produceColoredLight(World world, BlockPos pos, IBlockState state, float partialTicks)
	{
		TileLinkable tile = world.func_175625_s(pos) instanceof TileLinkable ? (TileLinkable) world.func_175625_s(pos) : null;
		if(tile != null && Objects.equals(pos, tile.linked))
			return produceLight(tile.getCenterVec(), tile);
		return null;
	}
}
