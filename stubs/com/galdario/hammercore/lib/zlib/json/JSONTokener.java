// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.lib.zlib.json;

import com.galdario.hammercore.lib.zlib.error.JSONException;

/**
 * Reads JSON text. nextValue gives a {@link JSONObject} of this package for an object, and parse
 * errors come as this package's {@link JSONException}.
 */
public class JSONTokener extends org.json.JSONTokener
{
	public JSONTokener(String source)
	{
		super(source);
	}
	
	@Override
	public Object nextValue()
	{
		try
		{
			if(nextClean() == '{')
			{
				back();
				return new JSONObject(this);
			}
			back();
			return super.nextValue();
		} catch(org.json.JSONException e)
		{
			if(e instanceof JSONException)
				throw e;
			throw new JSONException(e);
		}
	}
}
