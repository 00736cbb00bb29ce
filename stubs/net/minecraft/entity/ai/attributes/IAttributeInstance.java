// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

import javax.annotation.Nullable;

public interface IAttributeInstance
{
	double func_111125_b();

	void func_111128_a(double baseValue);

	@Nullable
	AttributeModifier func_111127_a(UUID uuid);

	void func_111121_a(AttributeModifier modifier);

	void func_188479_b(UUID uuid);

	double func_111126_e();
}
