// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.lib.zlib.json;

/**
 * A JSON array; the work is done by org.json.
 */
public class JSONArray extends org.json.JSONArray
{
	public JSONArray()
	{
	}
}
