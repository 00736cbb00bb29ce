// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.render.shader;

/**
 * The stack of active shader programs. With no GL no program is ever active: pushing and popping
 * keep only the depth, the active program is 0 and uniform locations are -1.
 */
public class GlShaderStack
{
	private static int depth;
	
	public static IShaderStack glsPushShader()
	{
		++depth;
		return () -> --depth;
	}
	
	public static int glsActiveProgram()
	{
		return 0;
	}
	
	public static int glsGetActiveUniformLoc(String name)
	{
		return -1;
	}
	
	public interface IShaderStack extends AutoCloseable
	{
		@Override
		void close();
	}
}
