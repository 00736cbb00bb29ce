/*
 * Lets handlers replace the music the mod chose: the original stays fixed, while newMusic starts
 * equal to it and can be set.
 */
package tk.galdario.terraria.api.events;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ChooseTerrariaMusicEvent extends Event
{
	protected final ResourceLocation music;
	protected ResourceLocation newMusic;

	public ChooseTerrariaMusicEvent(ResourceLocation music)
	{
		newMusic = music;
		this.music = music;
	}

	public ResourceLocation getMusic()
	{
		return music;
	}

	/**
	 * A null replacement falls back to the original.
	 */
	public ResourceLocation getNewMusic()
	{
		return newMusic == null ? music : newMusic;
	}

	public void setNewMusic(ResourceLocation newMusic)
	{
		this.newMusic = newMusic;
	}

	/**
	 * Compares references, so an equal but distinct ResourceLocation, or null, counts as a change.
	 */
	public boolean hasMusicChanged()
	{
		return music != newMusic;
	}
}
