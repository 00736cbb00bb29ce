// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.block.model;

import java.util.Collections;

import net.minecraft.client.renderer.texture.TextureMap;

/**
 * The baked models. No model files are baked here, so every location gives the missing model.
 */
public class ModelManager
{
	private final IBakedModel defaultModel;
	
	public ModelManager(TextureMap textures)
	{
		this.defaultModel = new SimpleBakedModel(Collections.emptyList(), false, false, textures.func_174944_f());
	}
	
	public IBakedModel func_174953_a(ModelResourceLocation modelLocation)
	{
		return defaultModel;
	}
	
	public IBakedModel func_174951_a()
	{
		return defaultModel;
	}
}
