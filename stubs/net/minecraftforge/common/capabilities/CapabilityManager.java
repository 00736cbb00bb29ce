// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import net.minecraftforge.common.util.EnumHelper;

/**
 * Holds the registered capability types. A static field marked @CapabilityInject gets the
 * Capability of its type once both the field is known (through injectCapabilities) and the type
 * is registered, whichever comes last.
 */
public enum CapabilityManager
{
	INSTANCE;

	private final Map<String, Capability<?>> providers = new HashMap<>();
	private final List<Field> pending = new ArrayList<>();

	public synchronized <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory)
	{
		if(storage == null)
			throw new IllegalArgumentException("Attempted to register a capability with no default storage implementation");
		if(factory == null)
			throw new IllegalArgumentException("Attempted to register a capability with no default implementation factory");
		String name = type.getName().intern();
		if(providers.containsKey(name))
			throw new IllegalArgumentException("Can not register a capability implementation multiple times: " + name);
		Capability<T> cap = new Capability<>(name, storage, factory);
		providers.put(name, cap);
		List<Field> done = new ArrayList<>();
		for(Field f : pending)
			if(f.getAnnotation(CapabilityInject.class).value().getName().equals(name))
			{
				inject(f, cap);
				done.add(f);
			}
		pending.removeAll(done);
	}

	/**
	 * Takes note of the static @CapabilityInject fields of the class, filling at once those whose
	 * type is registered already.
	 */
	public synchronized void injectCapabilities(Class<?> owner)
	{
		for(Field f : owner.getDeclaredFields())
		{
			CapabilityInject ann = f.getAnnotation(CapabilityInject.class);
			if(ann == null || !Modifier.isStatic(f.getModifiers()) || pending.contains(f))
				continue;
			Capability<?> cap = providers.get(ann.value().getName());
			if(cap != null)
				inject(f, cap);
			else
				pending.add(f);
		}
	}

	private static void inject(Field f, Capability<?> cap)
	{
		try
		{
			EnumHelper.setFailsafeFieldValue(f, null, cap);
		} catch(ReflectiveOperationException e)
		{
			throw new RuntimeException("Can't inject capability " + cap.getName() + " into " + f, e);
		}
	}
}
