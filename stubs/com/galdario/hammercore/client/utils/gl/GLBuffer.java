// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.utils.gl;

/**
 * A GL buffer object: its kind (target) and name.
 */
public class GLBuffer
{
	public final int bufferKind;
	public final int buffer;
	
	public GLBuffer(int bufferKind, int buffer)
	{
		this.bufferKind = bufferKind;
		this.buffer = buffer;
	}
}
