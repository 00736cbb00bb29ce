// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.common;

/**
 * A mod known to the loader.
 */
public interface ModContainer
{
	String getModId();
}
