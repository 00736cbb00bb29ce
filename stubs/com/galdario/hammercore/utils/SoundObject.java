// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/**
 * A sound by name, with its SoundEvent.
 */
public class SoundObject
{
	public final ResourceLocation name;
	public final SoundEvent sound;
	
	public SoundObject(ResourceLocation name)
	{
		this.name = name;
		this.sound = new SoundEvent(name);
	}
}
