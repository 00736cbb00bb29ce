// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.renderer.block.model;

import java.util.Locale;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation
{
	private final String variant;
	
	public ModelResourceLocation(String location, String variantIn)
	{
		super(location);
		this.variant = variantIn.toLowerCase(Locale.ROOT);
	}
	
	public ModelResourceLocation(ResourceLocation location, String variantIn)
	{
		this(location.toString(), variantIn);
	}
	
	@Override
	public boolean equals(Object other)
	{
		return other instanceof ModelResourceLocation && super.equals(other) && variant.equals(((ModelResourceLocation) other).variant);
	}
	
	@Override
	public int hashCode()
	{
		return 31 * super.hashCode() + variant.hashCode();
	}
	
	@Override
	public String toString()
	{
		return super.toString() + "#" + variant;
	}
}
