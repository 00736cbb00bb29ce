// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util;

public interface IStringSerializable
{
	String func_176610_l();
}
