/*
 * Gives handlers two callbacks keyed by ResourceLocation with string contents: one adds a built-in
 * resource and one overrides one. The methods forward straight to the callbacks the creator
 * supplied.
 */
package tk.galdario.terraria.api.events;

import java.util.function.BiConsumer;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ReloadBuiltinResourcesEvent extends Event
{
	final BiConsumer<ResourceLocation, String> putResource;
	final BiConsumer<ResourceLocation, String> overrideResource;

	public ReloadBuiltinResourcesEvent(BiConsumer<ResourceLocation, String> putResource, BiConsumer<ResourceLocation, String> overrideResource)
	{
		this.putResource = putResource;
		this.overrideResource = overrideResource;
	}

	public void putResource(ResourceLocation path, String data)
	{
		putResource.accept(path, data);
	}

	public void overrideResource(ResourceLocation path, String data)
	{
		overrideResource.accept(path, data);
	}
}
