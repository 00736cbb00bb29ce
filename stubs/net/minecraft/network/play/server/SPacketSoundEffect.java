// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

/** Tells a client to play a sound at a position. */
public class SPacketSoundEffect implements Packet
{
	private final SoundEvent field_186979_a;
	private final SoundCategory field_186980_b;
	private final int field_186981_c;
	private final int field_186982_d;
	private final int field_186983_e;
	private final float field_186984_f;
	private final float field_186985_g;

	public SPacketSoundEffect(SoundEvent sound, SoundCategory category, double x, double y, double z, float volume, float pitch)
	{
		this.field_186979_a = sound;
		this.field_186980_b = category;
		this.field_186981_c = (int) (x * 8.0D);
		this.field_186982_d = (int) (y * 8.0D);
		this.field_186983_e = (int) (z * 8.0D);
		this.field_186984_f = volume;
		this.field_186985_g = pitch;
	}
}
