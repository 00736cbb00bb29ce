// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util;

public enum BlockRenderLayer
{
	SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT;
}
