// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.model.mc;

import com.galdario.hammercore.client.utils.rendering.WavefrontLoader;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

/**
 * A model part drawn from a Wavefront mesh with its own texture; drawing does nothing here.
 */
public class ModelRendererWavefront extends ModelRenderer
{
	public final WavefrontLoader.WavefrontMeshProvider mesh;
	public final ResourceLocation texture;
	
	public ModelRendererWavefront(ModelBase model, WavefrontLoader.WavefrontMeshProvider mesh)
	{
		this(model, mesh, null);
	}
	
	public ModelRendererWavefront(ModelBase model, WavefrontLoader.WavefrontMeshProvider mesh, ResourceLocation texture)
	{
		super(model);
		this.mesh = mesh;
		this.texture = texture;
	}
}
