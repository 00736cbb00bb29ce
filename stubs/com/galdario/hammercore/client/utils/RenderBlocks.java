// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.client.utils;

public class RenderBlocks
{
	private static final RenderBlocks INSTANCE = new RenderBlocks();
	
	public static RenderBlocks getInstance()
	{
		return INSTANCE;
	}
}
