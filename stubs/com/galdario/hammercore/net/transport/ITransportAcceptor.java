// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.net.transport;

import java.io.InputStream;

/**
 * Receives the bytes of a {@link TransportSession} on the other side. A new instance is made
 * with the no-argument constructor for each session.
 */
public interface ITransportAcceptor
{
	void read(InputStream readable, int length);
}
