// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.texture;

public interface ITextureObject
{
	int func_110552_b();
}
