// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * An entity's value of one attribute: a base value and modifiers. The value is worked out again
 * only after the flag needsUpdate (this class's only boolean field) is set.
 */
public class ModifiableAttributeInstance implements IAttributeInstance
{
	private final IAttribute genericAttribute;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private double baseValue;
	private boolean needsUpdate = true;
	private double cachedValue;

	public ModifiableAttributeInstance(IAttribute genericAttribute)
	{
		this.genericAttribute = genericAttribute;
		this.baseValue = genericAttribute.func_111110_b();
	}

	@Override
	public double func_111125_b()
	{
		return baseValue;
	}

	@Override
	public void func_111128_a(double baseValue)
	{
		if(baseValue != this.baseValue)
		{
			this.baseValue = baseValue;
			this.needsUpdate = true;
		}
	}

	@Override
	@Nullable
	public AttributeModifier func_111127_a(UUID uuid)
	{
		return modifiers.get(uuid);
	}

	@Override
	public void func_111121_a(AttributeModifier modifier)
	{
		if(modifiers.containsKey(modifier.func_111167_a()))
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		modifiers.put(modifier.func_111167_a(), modifier);
		this.needsUpdate = true;
	}

	@Override
	public void func_188479_b(UUID uuid)
	{
		if(modifiers.remove(uuid) != null)
			this.needsUpdate = true;
	}

	@Override
	public double func_111126_e()
	{
		if(needsUpdate)
		{
			cachedValue = computeValue();
			needsUpdate = false;
		}
		return cachedValue;
	}

	private double computeValue()
	{
		double base = baseValue;
		for(AttributeModifier m : modifiers.values())
			if(m.func_111169_c() == 0)
				base += m.func_111164_d();
		double value = base;
		for(AttributeModifier m : modifiers.values())
			if(m.func_111169_c() == 1)
				value += base * m.func_111164_d();
		for(AttributeModifier m : modifiers.values())
			if(m.func_111169_c() == 2)
				value *= 1.0D + m.func_111164_d();
		return genericAttribute.func_111109_a(value);
	}
}
