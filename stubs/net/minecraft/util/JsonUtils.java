// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class JsonUtils
{
	/** The int under the key; a missing key or a value that is no number is a syntax error. */
	public static int func_151203_m(JsonObject json, String key)
	{
		if(!json.has(key))
			throw new JsonSyntaxException("Missing " + key + ", expected to find a Int");
		JsonElement e = json.get(key);
		if(e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber())
			return e.getAsInt();
		throw new JsonSyntaxException("Expected " + key + " to be a Int, was " + e);
	}
}
