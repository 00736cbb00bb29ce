// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.launchwrapper;

public interface IClassTransformer
{
	byte[] transform(String name, String transformedName, byte[] basicClass);
}
