// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.network;

/** The channel of a player's connection. No client is connected here, so it carries nothing. */
public class NetworkManager
{
}
