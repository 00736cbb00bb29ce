// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.network;

/** A message from the server to a client. */
public interface Packet
{
}
