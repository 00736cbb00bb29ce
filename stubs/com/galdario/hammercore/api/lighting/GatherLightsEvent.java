// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.api.lighting;

import java.util.function.Consumer;

import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Sent on the Forge event bus each frame as the coloured lighting gathers its lights; a listener
 * hands in lights of its own.
 */
public class GatherLightsEvent extends Event
{
	private final Consumer<ColoredLight> lights;
	private final float partialTicks;
	
	public GatherLightsEvent(Consumer<ColoredLight> lights, float partialTicks)
	{
		this.lights = lights;
		this.partialTicks = partialTicks;
	}
	
	public void add(ColoredLight light)
	{
		lights.accept(light);
	}
	
	public float getPartialTicks()
	{
		return partialTicks;
	}
}
