// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.api.lighting;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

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
	 * The player of the client in this JVM, or null on a server.
	 */
	public static EntityPlayer getClientPlayer()
	{
		return FMLCommonHandler.instance().getSide() == Side.CLIENT ? Minecraft.func_71410_x().field_71439_g : null;
	}
}
