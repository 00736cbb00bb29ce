/*
 * Builds a list of version and mod-count text lines once, caches it in a static field, and returns
 * it in reverse order of assembly, so the mod-count line comes first and the game version comes
 * last.
 */
package tk.galdario.terraria.client.gui;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeVersion;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;

import tk.galdario.terraria.InfoTC;

public class TCBranding
{
	private static List<String> brandings;
	
	public static void computeBrandings()
	{
		// The null check means only the first call fills the list; mods loaded later are not
		// counted.
		if(brandings == null)
		{
			brandings = new ArrayList<>();
			brandings.add(Loader.instance().getMCVersionString());
			brandings.add(Loader.instance().getMCPVersionString());
			brandings.add("Terraria Craft " + InfoTC.getVersion());
			brandings.add("MC Forge " + ForgeVersion.getVersion());
			// When there is no sided delegate, its extra branding lines are simply left out.
			if(FMLCommonHandler.instance().getSidedDelegate() != null)
				brandings.addAll(FMLCommonHandler.instance().getSidedDelegate().getAdditionalBrandingInformation());
			int tModCount = Loader.instance().getModList().size();
			int aModCount = Loader.instance().getActiveModList().size();
			// The plural suffix is dropped only for a count of exactly one: 1 gives "1 mod", while
			// 0 or 3 give "0 mods" or "3 mods".
			brandings.add(String.format("%d mod%s loaded, %d mod%s active", tModCount, tModCount != 1 ? "s" : "", aModCount, aModCount != 1 ? "s" : ""));
			// Guava returns a reversed view backed by the assembled list rather than a sorted
			// copy.
			brandings = Lists.reverse(brandings);
		}
	}
	
	public static List<String> getBrandings()
	{
		if(brandings == null)
			computeBrandings();
		return brandings;
	}
}
