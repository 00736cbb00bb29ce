// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.api.events;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Posted on the client for each entity drawn, once enabled; nothing is drawn here, so it is never
 * posted.
 */
public class RenderEntityEvent extends Event
{
	private static boolean enabled;
	
	private final Entity entity;
	
	public RenderEntityEvent(Entity entity)
	{
		this.entity = entity;
	}
	
	public static void enable()
	{
		enabled = true;
	}
	
	public Entity getEntity()
	{
		return entity;
	}
}
