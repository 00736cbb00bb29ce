// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.common.event;

/**
 * A lifecycle event, sent by the loader to the @Mod.EventHandler methods of the mod class.
 */
public class FMLEvent
{
}
