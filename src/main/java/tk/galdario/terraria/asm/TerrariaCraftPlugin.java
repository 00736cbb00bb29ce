/*
 * Forge reads getASMTransformerClass to learn which class rewrites game classes as they load. The
 * null returns mean there is no mod container, no setup class and no access transformer.
 */
package tk.galdario.terraria.asm;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/**
 * The mod's coremod: names its class transformer and nothing else.
 */
public class TerrariaCraftPlugin implements IFMLLoadingPlugin
{
	public String[] getASMTransformerClass()
	{
		return new String[] { TerrariaCraftASM.class.getName() };
	}
	
	public String getModContainerClass()
	{
		return null;
	}
	
	public String getSetupClass()
	{
		return null;
	}
	
	public void injectData(Map<String, Object> data)
	{
	}
	
	public String getAccessTransformerClass()
	{
		return null;
	}
}
