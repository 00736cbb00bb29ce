// Stand-in for the mccue mod: only what the mod uses, written from its calls.
package com.galdario.mccue.api.base;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.ResourceLocation;

public class RgbRegistry
{
	private static final Map<ResourceLocation, RgbTrigger> TRIGGERS = new ConcurrentHashMap<>();
	
	static
	{
		// mccue's own trigger, which the mod fires by its id.
		new RgbTrigger("mccue:block_harvest");
	}
	
	static void register(RgbTrigger trigger)
	{
		TRIGGERS.put(trigger.id, trigger);
	}
	
	public static RgbTrigger getTriggerById(ResourceLocation id)
	{
		return TRIGGERS.get(id);
	}
}
