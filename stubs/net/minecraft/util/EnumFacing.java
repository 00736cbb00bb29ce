// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util;

public enum EnumFacing
{
	DOWN, EAST, NORTH, SOUTH, UP, WEST;
	public enum Axis
	{
		X, Y, Z;
	}
}
