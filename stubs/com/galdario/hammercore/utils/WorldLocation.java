// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A position in a given world.
 */
public class WorldLocation
{
	private final World world;
	private final BlockPos pos;
	
	public WorldLocation(World world, BlockPos pos)
	{
		this.world = world;
		this.pos = pos;
	}
	
	public World getWorld()
	{
		return world;
	}
}
