// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The mods that are loaded. The loader adds each mod it loads and names the one whose lifecycle
 * event is being sent.
 */
public class Loader
{
	private static final Loader INSTANCE = new Loader();

	private final List<ModContainer> mods = new ArrayList<>();
	private ModContainer activeContainer;

	public static Loader instance()
	{
		return INSTANCE;
	}

	public static boolean isModLoaded(String modname)
	{
		for(ModContainer mc : INSTANCE.mods)
			if(mc.getModId().equals(modname))
				return true;
		return false;
	}

	public synchronized void addMod(ModContainer mod)
	{
		mods.add(mod);
	}

	public List<ModContainer> getModList()
	{
		return Collections.unmodifiableList(mods);
	}

	public List<ModContainer> getActiveModList()
	{
		return Collections.unmodifiableList(mods);
	}

	@Nullable
	public ModContainer activeModContainer()
	{
		return activeContainer;
	}

	public void setActiveModContainer(@Nullable ModContainer container)
	{
		activeContainer = container;
	}

	public String getMCVersionString()
	{
		return "Minecraft 1.12.2";
	}

	public String getMCPVersionString()
	{
		return "MCP 9.42";
	}
}
