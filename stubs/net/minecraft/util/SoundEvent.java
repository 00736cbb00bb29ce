// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent>
{
	public final ResourceLocation field_187506_b;

	public SoundEvent(ResourceLocation soundName)
	{
		this.field_187506_b = soundName;
	}
}
