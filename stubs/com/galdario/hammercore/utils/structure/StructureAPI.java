// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils.structure;

public class StructureAPI
{
	public static class Export
	{
	}
	public static class Save
	{
	}
}
