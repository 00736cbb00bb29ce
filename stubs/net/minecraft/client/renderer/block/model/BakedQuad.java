// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

/**
 * Keeps a quad's side and sprite readable; the game's class also returns its vertex data and tint.
 */
public class BakedQuad
{
	private final int[] vertexData;
	private final int tintIndex;
	private final EnumFacing face;
	private final TextureAtlasSprite sprite;
	
	public BakedQuad(int[] vertexDataIn, int tintIndexIn, EnumFacing faceIn, TextureAtlasSprite spriteIn)
	{
		this.vertexData = vertexDataIn;
		this.tintIndex = tintIndexIn;
		this.face = faceIn;
		this.sprite = spriteIn;
	}
	
	public TextureAtlasSprite func_187508_a()
	{
		return sprite;
	}
	
	public EnumFacing func_178210_d()
	{
		return face;
	}
}
