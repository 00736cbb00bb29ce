// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.api.lighting;

import com.galdario.hammercore.client.utils.gl.shading.IShaderVariable;

/**
 * A shader variable that gives a GLSL function the coloured lights. Nothing is drawn here, so it
 * only keeps its names.
 */
public class ShaderLightingVariable implements IShaderVariable
{
	private final String functionName;
	private final String structName;
	
	public ShaderLightingVariable(String functionName, String structName)
	{
		this.functionName = functionName;
		this.structName = structName;
	}
}
