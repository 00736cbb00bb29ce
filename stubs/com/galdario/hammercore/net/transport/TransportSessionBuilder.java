// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.net.transport;

import java.io.ByteArrayOutputStream;

public class TransportSessionBuilder
{
	private final ByteArrayOutputStream data = new ByteArrayOutputStream();
	private Class<? extends ITransportAcceptor> acceptor;
	
	/**
	 * Adds bytes after those added before; null adds nothing.
	 */
	public TransportSessionBuilder addData(byte[] bytes)
	{
		if(bytes != null)
			data.write(bytes, 0, bytes.length);
		return this;
	}
	
	public TransportSessionBuilder setAcceptor(Class<? extends ITransportAcceptor> acceptor)
	{
		this.acceptor = acceptor;
		return this;
	}
	
	public TransportSession build()
	{
		if(acceptor == null)
			throw new IllegalStateException("A transport session needs an acceptor");
		return new TransportSession(acceptor, data.toByteArray());
	}
}
