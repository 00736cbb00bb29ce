// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.profiler;

/** The game's section timer; profiling is off here, so the sections are not timed. */
public class Profiler
{
	public void func_76320_a(String name)
	{
	}

	public void func_76319_b()
	{
	}

	public void func_76318_c(String name)
	{
	}
}
