// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.common;

public class ForgeVersion
{
	public static String getVersion()
	{
		return "14.23.5.2838";
	}
}
