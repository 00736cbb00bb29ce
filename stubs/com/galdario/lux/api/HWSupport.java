// Stand-in for the lux mod: only what the mod uses, written from its calls.
package com.galdario.lux.api;

public class HWSupport
{
	public static class EnumGPUCompat
	{
	}
}
