// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.block.model;

import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ItemOverride
{
	private final ResourceLocation location;
	public final Map<ResourceLocation, Float> field_188029_b;
	
	public ItemOverride(ResourceLocation locationIn, Map<ResourceLocation, Float> propertyValues)
	{
		this.location = locationIn;
		this.field_188029_b = propertyValues;
	}
	
	public ResourceLocation func_188026_a()
	{
		return location;
	}
}
