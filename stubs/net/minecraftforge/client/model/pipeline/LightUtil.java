// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.client.model.pipeline;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.block.model.BakedQuad;

/**
 * Puts quads into a buffer; nothing is drawn here.
 */
public class LightUtil
{
	public static void renderQuadColor(BufferBuilder buffer, BakedQuad quad, int auxColor)
	{
	}
}
