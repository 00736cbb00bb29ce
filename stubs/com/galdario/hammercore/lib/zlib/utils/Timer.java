// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.lib.zlib.utils;

/**
 * Counts whole ticks of a fixed rate from the wall clock. After advanceTime, ticks holds how many
 * ticks passed since the last call (at most 10); the fraction left over carries on.
 */
public class Timer
{
	private final float ticksPerSecond;
	public int ticks;
	private float partialTicks;
	
	private long lastTime;
	
	public Timer(float ticksPerSecond)
	{
		this.ticksPerSecond = ticksPerSecond;
		this.lastTime = System.nanoTime();
	}
	
	public void resetTimer()
	{
		lastTime = System.nanoTime();
		ticks = 0;
		partialTicks = 0F;
	}
	
	public void advanceTime()
	{
		long now = System.nanoTime();
		float passed = (now - lastTime) / 1.0E9F * ticksPerSecond;
		lastTime = now;
		partialTicks += passed;
		ticks = (int) partialTicks;
		partialTicks -= ticks;
		if(ticks > 10)
			ticks = 10;
	}
}
