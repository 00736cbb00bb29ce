// Stand-in for the game's launcher (launchwrapper): its start, which runs the game through the transforming class loader.
package net.minecraft.launchwrapper;

import net.minecraftforge.fml.relauncher.CoreModManager;

/**
 * Makes the class loader with the coremods' transformers, then runs the loader in the Forge
 * stand-in through it with the same arguments: the game, Forge and the mod are all loaded
 * through it.
 */
public class Launch
{
	public static void main(String[] args) throws Exception
	{
		// Log4j gives each class loader a logging context of its own, all made by its default
		// configuration: this has them log from INFO up.
		System.setProperty("org.apache.logging.log4j.level", "INFO");
		LaunchClassLoader classLoader = new LaunchClassLoader(Launch.class.getClassLoader());
		CoreModManager.handleLaunch(classLoader);
		Thread.currentThread().setContextClassLoader(classLoader);
		Class.forName("net.minecraftforge.fml.server.ServerLauncher", true, classLoader).getMethod("main", String[].class).invoke(null, (Object) args);
	}
}
