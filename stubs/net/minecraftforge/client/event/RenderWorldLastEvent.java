// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Sent after the world is drawn.
 */
public class RenderWorldLastEvent extends Event
{
	private final float partialTicks;
	
	public RenderWorldLastEvent(float partialTicks)
	{
		this.partialTicks = partialTicks;
	}
	
	public float getPartialTicks()
	{
		return partialTicks;
	}
}
