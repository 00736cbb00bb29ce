// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.api.lighting;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Coloured lighting is drawn by a client shader; there is none here, so it is never active.
 */
public class ColoredLightManager
{
	/**
	 * How many lights the last drawn frame had.
	 */
	public static int LAST_LIGHTS = 0;
	
	public static boolean isColoredLightActive()
	{
		return false;
	}
	
	/**
	 * The player of the client in this JVM; there is none.
	 */
	public static EntityPlayer getClientPlayer()
	{
		return null;
	}
}
