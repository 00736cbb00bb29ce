// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.block.properties;

import java.util.Collection;

import com.google.common.collect.ImmutableList;

public class PropertyBool extends PropertyHelper<Boolean>
{
	private final ImmutableList<Boolean> allowedValues = ImmutableList.of(Boolean.TRUE, Boolean.FALSE);
	
	protected PropertyBool(String name)
	{
		super(name, Boolean.class);
	}
	
	public static PropertyBool func_177716_a(String name)
	{
		return new PropertyBool(name);
	}
	
	@Override
	public Collection<Boolean> func_177700_c()
	{
		return allowedValues;
	}
	
	@Override
	public String func_177702_a(Boolean value)
	{
		return value.toString();
	}
}
