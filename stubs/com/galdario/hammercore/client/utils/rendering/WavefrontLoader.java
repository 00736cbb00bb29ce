// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.utils.rendering;

public class WavefrontLoader
{
	public static class WavefrontMesh
	{
	}
	public static class WavefrontMeshProvider
	{
	}
}
