// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.utils.gl.shading;

import net.minecraft.util.ResourceLocation;

/**
 * Where a shader's source text is read from.
 */
public class ShaderSource
{
	public final ResourceLocation source;
	
	public ShaderSource(ResourceLocation source)
	{
		this.source = source;
	}
}
