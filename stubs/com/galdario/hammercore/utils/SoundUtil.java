// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Plays a sound by name for the players near it; sound is not played here, so nothing happens.
 */
public class SoundUtil
{
	public static void playSoundEffect(World world, String sound, double x, double y, double z, float volume, float pitch, SoundCategory category)
	{
	}
	
	public static void playSoundEffect(World world, String sound, BlockPos pos, float volume, float pitch, SoundCategory category)
	{
		playSoundEffect(world, sound, pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5, volume, pitch, category);
	}
}
