// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

/**
 * A change to an attribute's value. Operation 0 adds the amount to the base, 1 adds the amount
 * times that sum, 2 multiplies the result by 1 + amount.
 */
public class AttributeModifier
{
	private final UUID id;
	private final String name;
	private final double amount;
	private final int operation;

	public AttributeModifier(UUID id, String name, double amount, int operation)
	{
		if(operation < 0 || operation > 2)
			throw new IllegalArgumentException("The value " + operation + " is not in the specified inclusive range of 0 to 2");
		this.id = id;
		this.name = name;
		this.amount = amount;
		this.operation = operation;
	}

	public UUID func_111167_a()
	{
		return id;
	}

	public int func_111169_c()
	{
		return operation;
	}

	public double func_111164_d()
	{
		return amount;
	}
}
