// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.api.events;

import java.util.function.Predicate;

import net.minecraftforge.client.resource.VanillaResourceType;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Posted on the client when resources are reloaded; no client runs here, so it is never posted.
 */
public class ResourceManagerReloadEvent extends Event
{
	private final Predicate<VanillaResourceType> types;
	
	public ResourceManagerReloadEvent(Predicate<VanillaResourceType> types)
	{
		this.types = types;
	}
	
	public boolean isType(VanillaResourceType type)
	{
		return types.test(type);
	}
}
