// Stand-in for the lux mod: only what the mod uses, written from its calls.
package com.galdario.lux.client;

/**
 * The light buffers of the client; nothing is drawn here, so there are none.
 */
public class ClientLightManager
{
	public static int getSegmentCount()
	{
		return 0;
	}
	
	public static LightSegment getSegment(int index)
	{
		return null;
	}
}
