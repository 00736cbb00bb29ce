// Stand-in for the lux mod: only what the mod uses, written from its calls.
package com.galdario.lux.client;

import com.galdario.hammercore.client.utils.gl.GLBuffer;

/**
 * A part of the lights, held in a uniform buffer on the graphics card.
 */
public class LightSegment
{
	private final GLBuffer ubo;
	
	public LightSegment(GLBuffer ubo)
	{
		this.ubo = ubo;
	}
	
	public GLBuffer getUBO()
	{
		return ubo;
	}
}
