// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.ISound;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Sent before a sound plays; the result sound is what plays instead (null for none).
 */
public class PlaySoundEvent extends Event
{
	private final ISound sound;
	private ISound result;
	
	public PlaySoundEvent(ISound sound)
	{
		this.sound = sound;
		this.result = sound;
	}
	
	public ISound getSound()
	{
		return sound;
	}
	
	public ISound getResultSound()
	{
		return result;
	}
	
	public void setResultSound(ISound result)
	{
		this.result = result;
	}
}
