// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.relauncher;

import java.util.Map;

/**
 * A coremod: the jar's manifest names it as FMLCorePlugin, and the launcher passes each class it
 * loads through the transformers it names.
 */
public interface IFMLLoadingPlugin
{
	String[] getASMTransformerClass();
	
	String getModContainerClass();
	
	String getSetupClass();
	
	void injectData(Map<String, Object> data);
	
	String getAccessTransformerClass();
}
