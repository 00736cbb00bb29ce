// Stand-in for Forge (Minecraft Forge for 1.12.2): the part of FML that finds the coremods when the game is launched.
package net.minecraftforge.fml.relauncher;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.Manifest;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.launchwrapper.LaunchClassLoader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Finds the coremods, each named by a jar's manifest on the class path (FMLCorePlugin) or by the
 * fml.coreMods.load system property (comma-separated, as in a dev workspace), and registers their
 * transformers with the launcher's class loader.
 */
public class CoreModManager
{
	private static final Logger LOG = LogManager.getLogger("FML");
	
	public static void handleLaunch(LaunchClassLoader classLoader) throws IOException, ReflectiveOperationException
	{
		Set<String> coreMods = new LinkedHashSet<>();
		for(Enumeration<URL> manifests = CoreModManager.class.getClassLoader().getResources("META-INF/MANIFEST.MF"); manifests.hasMoreElements();)
			try(InputStream in = manifests.nextElement().openStream())
			{
				String plugin = new Manifest(in).getMainAttributes().getValue("FMLCorePlugin");
				if(plugin != null)
					coreMods.add(plugin.trim());
			}
		for(String coreMod : System.getProperty("fml.coreMods.load", "").split(","))
			coreMods.add(coreMod.trim());
		coreMods.remove("");
		for(String coreMod : coreMods)
			for(String transformer : ((IFMLLoadingPlugin) Class.forName(coreMod).getDeclaredConstructor().newInstance()).getASMTransformerClass())
			{
				LOG.info("Coremod {}: applying transformer {}", coreMod, transformer);
				classLoader.registerTransformer((IClassTransformer) Class.forName(transformer).getDeclaredConstructor().newInstance());
			}
	}
}
