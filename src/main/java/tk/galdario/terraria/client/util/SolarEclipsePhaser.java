/*
 * Turns the world's solar-eclipse flag into a smooth factor from 0 to 1. The factor rises over 4
 * seconds while the flag is set and falls over 2 seconds after it clears. The static timestamps
 * and untriggerEvent flag carry the fade state from one call to the next, and 0 means "not
 * started".
 */
package tk.galdario.terraria.client.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.common.data.world.world.WorldDataTC;

@SideOnly(Side.CLIENT)
public class SolarEclipsePhaser
{
	public static long startTimeMS, fadeTimeMS;
	public static boolean untriggerEvent;
	
	public static void startSolarEclipse()
	{
	}
	
	public static float getEclipseFactor()
	{
		// With no world loaded, every piece of fade state is reset, so the next world starts
		// fresh.
		WorldClient world = Minecraft.func_71410_x().field_71441_e;
		
		if(world != null)
		{
			WorldDataTC wd = WorldDataTC.get(world);
			if(wd.solarEclipse)
			{
				if(startTimeMS == 0)
					startTimeMS = System.currentTimeMillis();
				fadeTimeMS = 0;
				untriggerEvent = true;
				// Fade-in: 3000 ms after the start gives 3000/4000 = 0.75, and the value holds at
				// 1 after 4 seconds.
				return Math.min(System.currentTimeMillis() - startTimeMS, 4000) / 4000F;
			} else if(untriggerEvent)
			{
				if(fadeTimeMS == 0)
					fadeTimeMS = System.currentTimeMillis();
				startTimeMS = 0;
				if((System.currentTimeMillis() - fadeTimeMS) > 2000)
					untriggerEvent = false;
				// Fade-out: 1500 ms after the flag clears gives 1 - 1500/2000 = 0.25. After 2000
				// ms untriggerEvent clears and later calls return 0.
				return 1F - Math.min(System.currentTimeMillis() - fadeTimeMS, 2000) / 2000F;
			}
		} else
		{
			startTimeMS = fadeTimeMS = 0;
			untriggerEvent = false;
		}
		
		return 0F;
	}
}
