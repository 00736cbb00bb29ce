// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.entity.Entity;

/** An entity's synced values, each under a key made for its class. */
public class EntityDataManager
{
	private static final Map<Class<? extends Entity>, Integer> field_187232_a = new HashMap<>();

	private final Entity field_187233_b;
	private final Map<Integer, EntityDataManager.DataEntry<?>> field_187234_c = new HashMap<>();
	private boolean field_187237_f;

	public EntityDataManager(Entity entity)
	{
		this.field_187233_b = entity;
	}

	/** A key whose id follows the highest one made so far for the class or its nearest superclass. */
	public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer)
	{
		int id = 0;
		for(Class<?> c = clazz; c != null; c = c.getSuperclass())
		{
			Integer last = field_187232_a.get(c);
			if(last != null)
			{
				id = last + 1;
				break;
			}
		}
		if(id > 254)
			throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
		field_187232_a.put(clazz, id);
		return serializer.func_187161_a(id);
	}

	public <T> void func_187214_a(DataParameter<T> key, T value)
	{
		int id = key.func_187155_a();
		if(id > 254)
			throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
		if(this.field_187234_c.containsKey(id))
			throw new IllegalArgumentException("Duplicate id value for " + id + "!");
		this.field_187234_c.put(id, new EntityDataManager.DataEntry<>(key, value));
	}

	@SuppressWarnings("unchecked")
	private <T> EntityDataManager.DataEntry<T> entry(DataParameter<T> key)
	{
		EntityDataManager.DataEntry<T> entry = (EntityDataManager.DataEntry<T>) this.field_187234_c.get(key.func_187155_a());
		if(entry == null)
			throw new IllegalArgumentException("Could not find key " + key.func_187155_a() + " for entity of type " + this.field_187233_b.getClass().getName());
		return entry;
	}

	public <T> T func_187225_a(DataParameter<T> key)
	{
		return entry(key).field_187212_b;
	}

	/** Stores a value that differs from the held one, marks it dirty and tells the entity. */
	public <T> void func_187227_b(DataParameter<T> key, T value)
	{
		EntityDataManager.DataEntry<T> entry = entry(key);
		if(!Objects.equals(value, entry.field_187212_b))
		{
			entry.field_187212_b = value;
			this.field_187233_b.func_184206_a(key);
			this.field_187237_f = true;
		}
	}

	public static class DataEntry<T>
	{
		private T field_187212_b;

		public DataEntry(DataParameter<T> key, T value)
		{
			this.field_187212_b = value;
		}
	}
}
