// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundType
{
	public static final SoundType field_185850_c = set(1F, 1F, "grass");
	public static final SoundType field_185851_d = set(1F, 1F, "stone");
	public static final SoundType field_185852_e = set(1F, 1.5F, "metal");
	public static final SoundType field_185853_f = set(1F, 1F, "glass");
	public static final SoundType field_185856_i = set(1F, 1F, "snow");
	
	private final float volume;
	private final float pitch;
	private final SoundEvent breakSound;
	private final SoundEvent stepSound;
	private final SoundEvent placeSound;
	private final SoundEvent hitSound;
	private final SoundEvent fallSound;
	
	public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound)
	{
		this.volume = volume;
		this.pitch = pitch;
		this.breakSound = breakSound;
		this.stepSound = stepSound;
		this.placeSound = placeSound;
		this.hitSound = hitSound;
		this.fallSound = fallSound;
	}
	
	private static SoundType set(float volume, float pitch, String material)
	{
		return new SoundType(volume, pitch, sound(material, "break"), sound(material, "step"), sound(material, "place"), sound(material, "hit"), sound(material, "fall"));
	}
	
	private static SoundEvent sound(String material, String action)
	{
		// Each call makes a new SoundEvent, separate from the instances vanilla registers in
		// SoundEvents.
		return new SoundEvent(new ResourceLocation("block." + material + "." + action));
	}
	
	public SoundEvent func_185846_f()
	{
		return hitSound;
	}
}
