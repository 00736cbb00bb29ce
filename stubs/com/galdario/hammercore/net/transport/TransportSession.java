// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.net.transport;

import com.galdario.hammercore.net.HCNet;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * A stream of bytes for an {@link ITransportAcceptor} on the other side, made by
 * {@link TransportSessionBuilder}.
 */
public class TransportSession
{
	private final Class<? extends ITransportAcceptor> acceptor;
	private final byte[] data;
	
	TransportSession(Class<? extends ITransportAcceptor> acceptor, byte[] data)
	{
		this.acceptor = acceptor;
		this.data = data;
	}
	
	public void sendTo(EntityPlayerMP player)
	{
		HCNet.INSTANCE.sendTo(new PacketTransport(acceptor, data), player);
	}
	
	public void sendToAll()
	{
		HCNet.INSTANCE.sendToAll(new PacketTransport(acceptor, data));
	}
}
