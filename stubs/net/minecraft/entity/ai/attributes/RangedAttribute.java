// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.entity.ai.attributes;

import javax.annotation.Nullable;

/**
 * An attribute whose values are clamped to [min, max].
 */
public class RangedAttribute implements IAttribute
{
	private final String name;
	private final double defaultValue;
	private final double minimumValue;
	private final double maximumValue;
	private boolean shouldWatch;
	private String description;

	/**
	 * The parent is dropped and a null name is not refused in this stub, unlike Minecraft, whose
	 * base attribute keeps the parent and throws on a null name.
	 */
	public RangedAttribute(@Nullable IAttribute parent, String unlocalizedName, double defaultValue, double minimumValue, double maximumValue)
	{
		if(minimumValue > maximumValue)
			throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
		if(defaultValue < minimumValue)
			throw new IllegalArgumentException("Default value cannot be lower than minimum value!");
		if(defaultValue > maximumValue)
			throw new IllegalArgumentException("Default value cannot be bigger than maximum value!");
		this.name = unlocalizedName;
		this.defaultValue = defaultValue;
		this.minimumValue = minimumValue;
		this.maximumValue = maximumValue;
	}

	public RangedAttribute func_111117_a(String description)
	{
		this.description = description;
		return this;
	}

	public String func_111116_f()
	{
		return description;
	}

	public RangedAttribute func_111112_a(boolean shouldWatch)
	{
		this.shouldWatch = shouldWatch;
		return this;
	}

	@Override
	public String func_111108_a()
	{
		return name;
	}

	@Override
	public double func_111109_a(double value)
	{
		return Math.max(minimumValue, Math.min(maximumValue, value));
	}

	@Override
	public double func_111110_b()
	{
		return defaultValue;
	}
}
