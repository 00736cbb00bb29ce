// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.client;

/**
 * The loading screen; it only draws, so these do nothing here.
 */
public class SplashProgress
{
	public static void start()
	{
	}
	
	public static void pause()
	{
	}
	
	public static void resume()
	{
	}
	
	public static void finish()
	{
	}
}
