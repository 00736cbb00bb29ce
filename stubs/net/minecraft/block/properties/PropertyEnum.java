// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import com.google.common.collect.ImmutableList;

import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T>> extends PropertyHelper<T>
{
	private final ImmutableList<T> allowedValues;
	
	protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowedValues)
	{
		super(name, valueClass);
		if(allowedValues.isEmpty())
			throw new IllegalArgumentException("No values for " + name);
		this.allowedValues = ImmutableList.copyOf(allowedValues);
	}
	
	public static <T extends Enum<T>> PropertyEnum<T> func_177709_a(String name, Class<T> clazz)
	{
		return func_177708_a(name, clazz, v -> true);
	}
	
	public static <T extends Enum<T>> PropertyEnum<T> func_177708_a(String name, Class<T> clazz, Predicate<T> filter)
	{
		return func_177706_a(name, clazz, Arrays.stream(clazz.getEnumConstants()).filter(filter).collect(Collectors.toList()));
	}
	
	public static <T extends Enum<T>> PropertyEnum<T> func_177706_a(String name, Class<T> clazz, Collection<T> values)
	{
		return new PropertyEnum<>(name, clazz, values);
	}
	
	@Override
	public Collection<T> func_177700_c()
	{
		return allowedValues;
	}
	
	@Override
	public String func_177702_a(T value)
	{
		// Vanilla bounds the enum to IStringSerializable; this stub also takes plain enums and
		// falls back to the lower-case constant name, so NORTH gives north.
		return value instanceof IStringSerializable ? ((IStringSerializable) value).func_176610_l() : value.name().toLowerCase(Locale.ROOT);
	}
}
