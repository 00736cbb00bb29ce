// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.utils;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;

/**
 * The ten block-breaking overlays, picked by a progress from 0 to 1.
 */
public class DestroyStageTexture
{
	private static int stage(float progress)
	{
		return Math.max(0, Math.min(9, (int) (progress * 10F)));
	}
	
	public static ResourceLocation getByProgress(float progress)
	{
		return new ResourceLocation("textures/blocks/destroy_stage_" + stage(progress) + ".png");
	}
	
	@Nullable
	public static TextureAtlasSprite getAsSprite(float progress)
	{
		if(progress <= 0F)
			return null;
		return Minecraft.func_71410_x().func_147117_R().func_110572_b("minecraft:blocks/destroy_stage_" + stage(progress));
	}
}
