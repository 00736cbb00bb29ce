/*
 * Base for a loop that calls tick at a rate paced by a Timer: start resets the timer, and each
 * whileRuns pass optionally sleeps, advances the timer, then calls tick once for each tick the
 * timer counted. The running thread sets and clears currentServer.
 */
package tk.galdario.terraria.common.data.server;

import com.galdario.hammercore.lib.zlib.utils.Timer;

import net.minecraft.server.MinecraftServer;

public abstract class UPSThread
{
	protected Timer timer;
	protected long sleepTime;
	protected MinecraftServer currentServer;
	
	public UPSThread(Timer timer)
	{
		this.timer = timer;
	}
	
	public void setCurrentServer(MinecraftServer currentServer)
	{
		this.currentServer = currentServer;
	}
	
	public MinecraftServer getCurrentServer()
	{
		return currentServer;
	}
	
	public void start()
	{
		timer.resetTimer();
	}
	
	public void whileRuns()
	{
		// The sleep keeps the loop from spinning between timer ticks.
		if(sleepTime > 0L) sleep(sleepTime);
		timer.advanceTime();
		// When a pass falls behind, tick runs several times to catch up, once per counted tick.
		for(int i = 0; i < timer.ticks; ++i)
			tick();
	}
	
	public void stop()
	{
	}
	
	protected abstract void tick();
	
	protected static void sleep(long ms)
	{
		try
		{
			// Interruptions and any other throwable are swallowed, so the loop simply goes on.
			Thread.sleep(ms);
		} catch(Throwable e)
		{
		}
	}
}
