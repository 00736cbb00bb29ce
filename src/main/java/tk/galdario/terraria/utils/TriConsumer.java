/*
 * A callback that takes three arguments and returns nothing, usable as a lambda.
 */
package tk.galdario.terraria.utils;

@FunctionalInterface
public interface TriConsumer<T, U, V>
{
	void accept(T t, U u, V v);
}
