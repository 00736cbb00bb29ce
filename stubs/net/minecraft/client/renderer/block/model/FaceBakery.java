// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.block.model;

import javax.annotation.Nullable;

import org.lwjgl.util.vector.Vector3f;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

/**
 * Bakes a face into a quad that keeps its side, tint and sprite; no vertex data is packed, as
 * nothing draws it.
 */
public class FaceBakery
{
	public BakedQuad func_178414_a(Vector3f posFrom, Vector3f posTo, BlockPartFace face, TextureAtlasSprite sprite, EnumFacing facing, ModelRotation modelRotationIn, @Nullable BlockPartRotation partRotation, boolean uvLocked, boolean shade)
	{
		return new BakedQuad(new int[0], face.field_178245_c, facing, sprite);
	}
}
