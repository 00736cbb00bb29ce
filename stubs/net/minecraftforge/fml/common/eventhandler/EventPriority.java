// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.common.eventhandler;

/**
 * Handlers run from HIGHEST to LOWEST.
 */
public enum EventPriority
{
	HIGHEST, HIGH, NORMAL, LOW, LOWEST;
}
