// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.network;

/** A player's connection. No client is connected here, so what is sent to it goes nowhere. */
public class NetHandlerPlayServer
{
	public final NetworkManager field_147371_a;

	public NetHandlerPlayServer(NetworkManager netManager)
	{
		this.field_147371_a = netManager;
	}

	public void func_147359_a(Packet packet)
	{
	}
}
