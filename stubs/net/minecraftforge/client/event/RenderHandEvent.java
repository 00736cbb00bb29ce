// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Sent before the first-person hands are drawn; cancelling hides them.
 */
@Cancelable
public class RenderHandEvent extends Event
{
	private final float partialTicks;
	
	public RenderHandEvent(float partialTicks)
	{
		this.partialTicks = partialTicks;
	}
	
	public float getPartialTicks()
	{
		return partialTicks;
	}
}
