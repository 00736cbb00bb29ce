// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * Holds the loaded texture objects by location; with no GL, binding loads and binds nothing.
 */
public class TextureManager
{
	public final Map<ResourceLocation, ITextureObject> field_110585_a = new HashMap<>();
	
	public void func_110577_a(ResourceLocation resource)
	{
	}
}
