// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.block.properties;

import java.util.Collection;

import com.google.common.collect.ImmutableList;

public class PropertyInteger extends PropertyHelper<Integer>
{
	private final ImmutableList<Integer> allowedValues;
	
	protected PropertyInteger(String name, int min, int max)
	{
		super(name, Integer.class);
		if(min < 0)
			throw new IllegalArgumentException("Min value of " + name + " must be 0 or greater");
		if(max <= min)
			throw new IllegalArgumentException("Max value of " + name + " must be greater than min (" + min + ")");
		ImmutableList.Builder<Integer> values = ImmutableList.builder();
		for(int i = min; i <= max; ++i)
			values.add(i);
		allowedValues = values.build();
	}
	
	public static PropertyInteger func_177719_a(String name, int min, int max)
	{
		return new PropertyInteger(name, min, max);
	}
	
	@Override
	public Collection<Integer> func_177700_c()
	{
		return allowedValues;
	}
	
	@Override
	public String func_177702_a(Integer value)
	{
		return value.toString();
	}
}
