// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;

/**
 * Draws a part of the world in place of the game, such as the sky.
 */
public abstract class IRenderHandler
{
	public abstract void render(float partialTicks, WorldClient world, Minecraft mc);
}
