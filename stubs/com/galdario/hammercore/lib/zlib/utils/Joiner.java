// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.lib.zlib.utils;

/**
 * Joins strings with a separator.
 */
public class Joiner
{
	public static final Joiner NEW_LINE = new Joiner("\n");
	
	private final String separator;
	
	private Joiner(String separator)
	{
		this.separator = separator;
	}
	
	public String join(Iterable<?> parts)
	{
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for(Object part : parts)
		{
			if(!first)
				sb.append(separator);
			sb.append(part);
			first = false;
		}
		return sb.toString();
	}
}
