// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.event;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public class ForgeEventFactory
{
	/**
	 * Posts the impact; true when a handler cancelled it.
	 */
	public static boolean onProjectileImpact(Entity entity, RayTraceResult ray)
	{
		return MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(entity, ray));
	}

	/**
	 * Posts AttachCapabilitiesEvent for the object made; the capabilities attached, or null if
	 * none.
	 */
	@Nullable
	public static <T> CapabilityDispatcher gatherCapabilities(Class<T> type, T provider)
	{
		AttachCapabilitiesEvent<T> event = new AttachCapabilitiesEvent<>(type, provider);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getCapabilities().isEmpty() ? null : new CapabilityDispatcher(event.getCapabilities());
	}

	@Nullable
	public static CapabilityDispatcher gatherCapabilities(Entity entity)
	{
		return gatherCapabilities(Entity.class, entity);
	}
}
