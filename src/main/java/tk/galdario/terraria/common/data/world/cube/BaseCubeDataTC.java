/*
 * Three static maps link each id to its factory and class, and each class back to its id. A class
 * must be registered before create, createAndLoadFromNBT or serializeNBT can work for it.
 * serializeNBT writes the class's id under "Id", and both createAndLoadFromNBT and
 * CubeDataTC.deserializeNBT read it back to find the class.
 */
package tk.galdario.terraria.common.data.world.cube;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Base for pluggable per-cube sub-data. Each subclass registers an id, its class and a factory,
 * so that CubeDataTC can rebuild it from the "Id" stored in its NBT.
 */
public class BaseCubeDataTC implements INBTSerializable<NBTTagCompound>
{
	private static final Map<String, Function<CubeDataTC, ? extends BaseCubeDataTC>> REGISTRY = new HashMap<>();
	private static final Map<Class, String> TYPE_REGISTRY = new HashMap<>();
	private static final Map<String, Class> ID_TYPE_REGISTRY = new HashMap<>();
	
	public static <T extends BaseCubeDataTC> void register(String id, Class<T> type, Function<CubeDataTC, T> factory)
	{
		// Only a repeated id throws; a class registered again under a new id has its id replaced
		// in TYPE_REGISTRY by the newer one.
		if(REGISTRY.containsKey(id))
			throw new RuntimeException("Attempted to register duplicate base cube data with id \"" + id + "\"!");
		REGISTRY.put(id, factory);
		ID_TYPE_REGISTRY.put(id, type);
		TYPE_REGISTRY.put(type, id);
	}
	
	public static <T extends BaseCubeDataTC> T create(Class<T> type, CubeDataTC data)
	{
		// An unregistered class gives null, which CubeDataTC.getData then caches.
		if(TYPE_REGISTRY.containsKey(type))
			return type.cast(REGISTRY.get(TYPE_REGISTRY.get(type)).apply(data));
		return null;
	}
	
	/**
	 * Null when the stored Id has no registered factory.
	 */
	public static BaseCubeDataTC createAndLoadFromNBT(NBTTagCompound nbt, CubeDataTC data)
	{
		Function<CubeDataTC, ? extends BaseCubeDataTC> func = REGISTRY.get(nbt.func_74779_i("Id"));
		if(func != null)
		{
			BaseCubeDataTC bd = func.apply(data);
			bd.deserializeNBT(nbt);
			return bd;
		}
		return null;
	}
	
	public final CubeDataTC data;
	
	public BaseCubeDataTC(CubeDataTC data)
	{
		this.data = data;
	}
	
	public void writeToNBT(NBTTagCompound nbt)
	{
	}
	
	public void readFromNBT(NBTTagCompound nbt)
	{
	}
	
	/**
	 * Final, so loading always goes through readFromNBT; subclasses override readFromNBT and
	 * writeToNBT instead.
	 */
	@Override
	public final void deserializeNBT(NBTTagCompound nbt)
	{
		readFromNBT(nbt);
	}
	
	@Override
	public final NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		// Written before writeToNBT, so a subclass that writes its own "Id" key would replace the
		// type id.
		nbt.func_74778_a("Id", TYPE_REGISTRY.get(getClass()));
		writeToNBT(nbt);
		return nbt;
	}
	
	@SuppressWarnings("unchecked")
	public static Set<Class<? extends BaseCubeDataTC>> getRegistryEntries()
	{
		// A raw-cast view of the key set, so it also shows classes registered later.
		return (Set<Class<? extends BaseCubeDataTC>>) (Set) TYPE_REGISTRY.keySet();
	}
	
	public static Class<? extends BaseCubeDataTC> getType(String id)
	{
		return ID_TYPE_REGISTRY.get(id);
	}
}
