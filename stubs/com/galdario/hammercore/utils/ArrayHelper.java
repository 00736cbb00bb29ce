// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils;

import java.util.function.Function;
import java.util.function.IntFunction;

public class ArrayHelper
{
	/**
	 * A new array of the same length holding each element passed through the function.
	 */
	public static <T, R> R[] transform(T[] array, Function<T, R> function, IntFunction<R[]> newArray)
	{
		R[] result = newArray.apply(array.length);
		for(int i = 0; i < array.length; ++i)
			result[i] = function.apply(array[i]);
		return result;
	}
}
