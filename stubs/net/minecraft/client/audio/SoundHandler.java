// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client.audio;

import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * No sound device here: a sound to play is offered to the event bus, as the game does, and then
 * nothing is heard.
 */
public class SoundHandler
{
	public void func_147682_a(ISound sound)
	{
		if(sound != null)
			MinecraftForge.EVENT_BUS.post(new PlaySoundEvent(sound));
	}
	
	public void func_147683_b(ISound sound)
	{
	}
}
