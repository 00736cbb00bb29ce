// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils;

/**
 * Runs its task on the first call only.
 */
public class OnetimeCaller
{
	private Runnable task;
	
	public OnetimeCaller(Runnable task)
	{
		this.task = task;
	}
	
	public synchronized void call()
	{
		Runnable run = task;
		task = null;
		if(run != null)
			run.run();
	}
}
