// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.lib.zlib.json;

/**
 * A JSON object; the work is done by org.json.
 */
public class JSONObject extends org.json.JSONObject
{
	public JSONObject()
	{
	}
	
	public JSONObject(JSONTokener tokener)
	{
		super(tokener);
	}
}
