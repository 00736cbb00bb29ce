// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.lib.zlib.error;

/**
 * Thrown when JSON text can't be parsed; it hands on to org.json's exception.
 */
public class JSONException extends org.json.JSONException
{
	public JSONException(String message)
	{
		super(message);
	}
	
	public JSONException(Throwable cause)
	{
		super(cause);
	}
}
