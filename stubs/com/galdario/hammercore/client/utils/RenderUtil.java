// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.utils;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Drawing helpers; nothing is drawn here.
 */
public class RenderUtil
{
	public static void drawTexturedModalRect(double x, double y, double texX, double texY, double width, double height)
	{
	}
	
	public static void drawFullTexturedModalRect(double x, double y, double width, double height)
	{
	}
	
	public static void drawColoredModalRect(double x, double y, double width, double height, int color)
	{
	}
	
	public static class PlayerRenderUtil
	{
		public static void defaultTransforms()
		{
		}
		
		public static void translateToHeadLevel(EntityPlayer player)
		{
		}
		
		public static void rotateIfSneaking(EntityPlayer player)
		{
		}
		
		public static void translateToChest()
		{
		}
	}
}
