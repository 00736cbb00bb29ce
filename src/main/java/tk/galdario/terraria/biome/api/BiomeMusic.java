package tk.galdario.terraria.biome.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.api.world.EnumLayer;

public class BiomeMusic
{
	public final Map<EnumLayer, ResourceLocation> musicOverrides = new HashMap<>();
	public boolean replaceNightMusic, replaceRainMusic;

	public BiomeMusic setSurfaceMusic(ResourceLocation music)
	{
		this.musicOverrides.put(EnumLayer.SURFACE, music);
		return this;
	}

	public BiomeMusic setUndergroundMusic(ResourceLocation music)
	{
		// One call covers both underground layers.
		this.musicOverrides.put(EnumLayer.CAVERNS, music);
		this.musicOverrides.put(EnumLayer.UNDERGROUND, music);
		return this;
	}

	public BiomeMusic setReplaceNightMusic(boolean replaceNightMusic)
	{
		this.replaceNightMusic = replaceNightMusic;
		return this;
	}

	/**
	 * Called when there is music played at the player's position
	 * 
	 * @return A music to play or null, if no music should be played
	 */
	public ResourceLocation handleMusic(ResourceLocation defaultMusic, EnumLayer layer, boolean daytime, boolean rain, EntityPlayer player)
	{
		ResourceLocation override = musicOverrides.get(layer);
		// Below the surface, the override is returned as is, so a layer with no entry returns null
		// (no music), not defaultMusic.
		if(layer != EnumLayer.SURFACE)
			return override;
		// On the surface, the override plays by day, or at night only with replaceNightMusic. Rain
		// falls back to defaultMusic unless replaceRainMusic is set.
		if(override != null && (daytime || replaceNightMusic))
		{
			if(rain && !replaceRainMusic)
				return defaultMusic;
			return override;
		} else if(override != null && daytime)
			return override;
		return defaultMusic;
	}

	/**
	 * Called when there is ambience played at the player's position
	 * 
	 * @return An ambience sound to play or null, if no ambience should be played
	 */
	public ResourceLocation handleAmbience(ResourceLocation defaultMusic, boolean surface, boolean daytime, boolean rain, EntityPlayer player)
	{
		// The rain flag also controls ambience. When it is set, no ambience plays in any weather.
		if(replaceRainMusic)
			return null;
		return defaultMusic;
	}
}
