// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util.registry;

/** A map from keys to objects that can be read and replaced. */
public interface IRegistry<K, V>
{
	V func_82594_a(K key);

	void func_82595_a(K key, V value);
}
