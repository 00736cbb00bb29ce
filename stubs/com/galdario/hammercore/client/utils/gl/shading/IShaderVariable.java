// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.utils.gl.shading;

/**
 * Something a shader program adds to its source and sets when bound.
 */
public interface IShaderVariable
{
}
