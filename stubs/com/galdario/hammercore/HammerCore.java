// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class HammerCore
{
	/**
	 * Mods whose jar failed the fingerprint check, by mod id, with the address to get a good copy.
	 */
	public static final Map<String, String> invalidCertificates = new HashMap<>();
	
	public static final AudioProxy audioProxy = new AudioProxy();
	
	/**
	 * Plays sounds where a client hears them; no client runs here, so nothing is played.
	 */
	public static class AudioProxy
	{
		public void playSoundAt(World world, String sound, BlockPos pos, float volume, float pitch, SoundCategory category)
		{
		}
	}
}
