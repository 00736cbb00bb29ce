// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * A block state that also knows the world and position it was taken from; made by
 * {@link com.galdario.hammercore.api.inconnect.InConnectAPI#makeExtendedPositionedState}.
 */
public interface PositionedStateImplementation extends IBlockState
{
	IBlockAccess getWorld();
	
	BlockPos getPos();
}
