package tk.galdario.terraria.asm.handled;

/**
 * Stands in for the loading screen's start, pause, resume and finish. The loading screen only
 * draws, so none of them has anything to do here.
 */
public class SplashProgressTC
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
