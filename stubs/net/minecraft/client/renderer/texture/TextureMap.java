// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/**
 * The block atlas. Nothing is stitched here, so every sprite name gives the missing sprite, which
 * covers the whole atlas.
 */
public class TextureMap
{
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	private final TextureAtlasSprite missingImage = new TextureAtlasSprite("missingno");
	
	public TextureMap(String basePathIn)
	{
		this.missingImage.field_130223_c = 16;
		this.missingImage.field_130224_d = 16;
		this.missingImage.func_110971_a(16, 16, 0, 0, false);
	}
	
	public TextureAtlasSprite func_110572_b(String iconName)
	{
		return missingImage;
	}
	
	public TextureAtlasSprite func_174944_f()
	{
		return missingImage;
	}
}
