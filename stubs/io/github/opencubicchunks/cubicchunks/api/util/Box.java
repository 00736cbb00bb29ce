// Stand-in for the Cubic Chunks API: only what the mod uses, written from its calls.
package io.github.opencubicchunks.cubicchunks.api.util;

/**
 * A box of cube offsets, both corners included.
 */
public class Box
{
	public final int minX, minY, minZ, maxX, maxY, maxZ;
	
	public Box(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
	{
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}
}
