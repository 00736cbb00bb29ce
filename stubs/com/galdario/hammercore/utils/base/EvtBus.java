// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils.base;

import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventBus;

public class EvtBus
{
	/**
	 * Posts the event; a listener that throws is reported and the event counts as not cancelled.
	 * The result is CLOSED when a listener cancelled the event.
	 */
	public static PostResult postSafe(EventBus bus, Event evt)
	{
		try
		{
			return bus.post(evt) ? PostResult.CLOSED : PostResult.OPEN;
		} catch(Throwable err)
		{
			err.printStackTrace();
			return PostResult.OPEN;
		}
	}
	
	public enum PostResult
	{
		OPEN, CLOSED;
		
		public boolean isOpen()
		{
			return this == OPEN;
		}
		
		public boolean isClosed()
		{
			return this == CLOSED;
		}
	}
}
