// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.net;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

/**
 * What a packet gets where it is run: the server, the player who sent it (on the server side),
 * and a way to answer.
 */
public class PacketContext
{
	public final MinecraftServer server;
	final Side side;
	private final EntityPlayerMP sender;
	IPacket reply;
	
	public PacketContext(MinecraftServer server, EntityPlayerMP sender, Side side)
	{
		this.server = server;
		this.sender = sender;
		this.side = side;
	}
	
	/**
	 * The player whose client sent the packet; null on the client side, or when no player sent it.
	 */
	public EntityPlayerMP getSender()
	{
		return sender;
	}
	
	/**
	 * Sends the packet back to the side this one came from once this one has run.
	 */
	public PacketContext withReply(IPacket packet)
	{
		reply = packet;
		return this;
	}
}
