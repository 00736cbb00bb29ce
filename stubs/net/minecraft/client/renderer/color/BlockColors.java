// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.color;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * No block tints are registered here, so every state is white.
 */
public class BlockColors
{
	public int func_189991_a(IBlockState state, World worldIn, BlockPos pos)
	{
		return -1;
	}
}
