// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/**
 * The game's sound events that the mod compares against. The game's sound names are not at hand
 * here, so each event is named after its field; every one is distinct.
 */
public class SoundEvents
{
	public static final SoundEvent field_187638_cR = sound("field_187638_cR");
	public static final SoundEvent field_187718_dS = sound("field_187718_dS");
	public static final SoundEvent field_187724_dU = sound("field_187724_dU");
	public static final SoundEvent field_187798_ea = sound("field_187798_ea");
	public static final SoundEvent field_187800_eb = sound("field_187800_eb");
	public static final SoundEvent field_187812_eh = sound("field_187812_eh");
	public static final SoundEvent field_193806_fH = sound("field_193806_fH");
	
	private static SoundEvent sound(String name)
	{
		return new SoundEvent(new ResourceLocation("minecraft", name.toLowerCase()));
	}
}
