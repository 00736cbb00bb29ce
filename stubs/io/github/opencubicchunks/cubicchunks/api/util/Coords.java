// Stand-in for the Cubic Chunks API: only what the mod uses, written from its calls.
package io.github.opencubicchunks.cubicchunks.api.util;

import net.minecraft.entity.Entity;

/**
 * Block and cube coordinates; a cube is 16 blocks along each axis.
 */
public class Coords
{
	public static int blockToCube(int block)
	{
		return block >> 4;
	}
	
	public static int blockToLocal(int block)
	{
		return block & 15;
	}
	
	public static int cubeToMinBlock(int cube)
	{
		return cube << 4;
	}
	
	public static int getCubeXForEntity(Entity entity)
	{
		return blockToCube((int) Math.floor(entity.field_70165_t));
	}
	
	public static int getCubeYForEntity(Entity entity)
	{
		return blockToCube((int) Math.floor(entity.field_70163_u));
	}
	
	public static int getCubeZForEntity(Entity entity)
	{
		return blockToCube((int) Math.floor(entity.field_70161_v));
	}
	
	/**
	 * A seed made from a world seed and three coordinates, the same for the same inputs.
	 */
	public static long coordsSeedHash(long seed, int x, int y, int z)
	{
		long hash = 3;
		hash = 41 * hash + seed;
		hash = 41 * hash + x;
		hash = 41 * hash + y;
		return 41 * hash + z;
	}
}
