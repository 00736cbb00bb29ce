// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils;

import java.util.List;
import java.util.Random;

public class ListUtils
{
	/**
	 * A random element, or null for an empty list.
	 */
	public static <T> T random(List<T> list, Random rand)
	{
		return list.isEmpty() ? null : list.get(rand.nextInt(list.size()));
	}
}
