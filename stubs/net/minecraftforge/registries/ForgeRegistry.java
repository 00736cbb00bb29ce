// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/**
 * A registry keyed by ResourceLocation, in order of registration. Each entry gets the next free
 * int id. A registry made with a default key answers an unknown key with the value under the
 * default key.
 */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V>
{
	private final ResourceLocation defaultKey;
	private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
	private int nextId = 0;
	private final Map<V, Integer> ids = new IdentityHashMap<>();

	public ForgeRegistry(@Nullable ResourceLocation defaultKey)
	{
		this.defaultKey = defaultKey;
	}

	@Override
	public synchronized void register(V value)
	{
		if(value == null)
			throw new NullPointerException("Can't add null-object to the registry.");
		ResourceLocation key = value.getRegistryName();
		if(key == null)
			throw new NullPointerException("Can't use a null-name for the registry, object " + value + ".");
		V old = byName.get(key);
		if(old == value)
			return;
		if(byValue.containsKey(value))
			throw new IllegalArgumentException("The object " + value + " has been registered twice, using the names " + byValue.get(value) + " and " + key + ".");
		if(old != null)
		{
			// A later registration under the same name overrides the earlier one and takes its id.
			byValue.remove(old);
			ids.put(value, ids.remove(old));
		} else
		{
			ids.put(value, nextId++);
		}
		byName.put(key, value);
		byValue.put(value, key);
	}

	@Override
	public synchronized boolean containsKey(ResourceLocation key)
	{
		return byName.containsKey(key);
	}

	@Override
	@Nullable
	public synchronized V getValue(ResourceLocation key)
	{
		V value = byName.get(key);
		return value != null || defaultKey == null ? value : byName.get(defaultKey);
	}

	@Override
	@Nullable
	public synchronized ResourceLocation getKey(V value)
	{
		ResourceLocation key = byValue.get(value);
		return key != null || defaultKey == null ? key : defaultKey;
	}

	/**
	 * The int id given to the value at registration, or -1 if it is not registered.
	 */
	public synchronized int getID(V value)
	{
		Integer id = ids.get(value);
		return id != null ? id : -1;
	}

	@Override
	public synchronized Collection<V> getValuesCollection()
	{
		return Collections.unmodifiableList(new ArrayList<>(byName.values()));
	}

	@Override
	public Iterator<V> iterator()
	{
		return getValuesCollection().iterator();
	}

	@Override
	public synchronized Set<Map.Entry<ResourceLocation, V>> getEntries()
	{
		return Collections.unmodifiableSet(new LinkedHashMap<>(byName).entrySet());
	}
}
