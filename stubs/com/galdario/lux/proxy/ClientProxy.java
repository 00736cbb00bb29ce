// Stand-in for the lux mod: only what the mod uses, written from its calls.
package com.galdario.lux.proxy;

import com.galdario.hammercore.client.utils.gl.shading.VariableShaderProgram;

public class ClientProxy
{
	/**
	 * The shader that draws entities with coloured light; made on a client only, so null here.
	 */
	public static VariableShaderProgram entityProgram;
}
