// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils.base;

import java.util.Optional;

public class Cast
{
	/**
	 * The object as the given type, or null when it is null or of another type.
	 */
	public static <T> T cast(Object obj, Class<T> type)
	{
		return type.isInstance(obj) ? type.cast(obj) : null;
	}
	
	/**
	 * An unchecked cast to whatever type the caller expects.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T cast(Object obj)
	{
		return (T) obj;
	}
	
	public static <T> Optional<T> optionally(Object obj, Class<T> type)
	{
		return Optional.ofNullable(cast(obj, type));
	}
}
