// Stand-in for the Cubic Chunks API: only what the mod uses, written from its calls.
package io.github.opencubicchunks.cubicchunks.api.util;

import java.util.Random;

import net.minecraft.util.math.BlockPos;

/**
 * The position of a cube, in cube coordinates.
 */
public class CubePos
{
	private final int x, y, z;
	
	public CubePos(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public int getX()
	{
		return x;
	}
	
	public int getY()
	{
		return y;
	}
	
	public int getZ()
	{
		return z;
	}
	
	/**
	 * The world position of the block at the given local coordinates (0 to 15) in this cube.
	 */
	public BlockPos localToBlock(int localX, int localY, int localZ)
	{
		return new BlockPos(Coords.cubeToMinBlock(x) + localX, Coords.cubeToMinBlock(y) + localY, Coords.cubeToMinBlock(z) + localZ);
	}
	
	/**
	 * A random block in the 16-block box that starts 8 blocks into this cube along each axis,
	 * where populating the cube places things.
	 */
	public BlockPos randomPopulationPos(Random rand)
	{
		int bx = Coords.cubeToMinBlock(x) + 8 + rand.nextInt(16);
		int by = Coords.cubeToMinBlock(y) + 8 + rand.nextInt(16);
		int bz = Coords.cubeToMinBlock(z) + 8 + rand.nextInt(16);
		return new BlockPos(bx, by, bz);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if(!(obj instanceof CubePos))
			return false;
		CubePos other = (CubePos) obj;
		return x == other.x && y == other.y && z == other.z;
	}
	
	@Override
	public int hashCode()
	{
		return (x * 31 + y) * 31 + z;
	}
	
	@Override
	public String toString()
	{
		return "CubePos(" + x + ", " + y + ", " + z + ")";
	}
}
