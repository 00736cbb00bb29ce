/*
 * Keeps a static registry of pluggable world sub-data types, mapping a string id to a factory and
 * each class back to its id, so sub-data can be built by class and later rebuilt from NBT. The
 * `serializeNBT` method stamps the instance's "Id" before the subclass's `writeToNBT` hook runs.
 * The `createAndLoadFromNBT` method reads that id, builds a fresh instance and passes the tag to
 * `readFromNBT`. Types must be registered before `create` or loading can find them.
 */
package tk.galdario.terraria.common.data.world.world;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.INBTSerializable;

public class BaseWorldDataTC implements INBTSerializable<NBTTagCompound>
{
	/**
	 * The two maps are filled together by `register` and are read in opposite directions: class to
	 * id to factory when creating, and id to factory when loading.
	 */
	private static final Map<String, Function<WorldDataTC, ? extends BaseWorldDataTC>> REGISTRY = new HashMap<>();
	private static final Map<Class, String> TYPE_REGISTRY = new HashMap<>();

	/**
	 * A duplicate id throws before either map is touched, so a rejected call leaves both
	 * registries unchanged.
	 */
	public static <T extends BaseWorldDataTC> void register(String id, Class<T> type, Function<WorldDataTC, T> factory)
	{
		if(REGISTRY.containsKey(id))
			throw new RuntimeException("Attempted to register duplicate base cube data with id \"" + id + "\"!");
		REGISTRY.put(id, factory);
		TYPE_REGISTRY.put(type, id);
	}

	/**
	 * An unregistered class returns null rather than throwing, and `WorldDataTC.getData` stores
	 * that null as-is.
	 */
	public static <T extends BaseWorldDataTC> T create(Class<T> type, WorldDataTC data)
	{
		if(TYPE_REGISTRY.containsKey(type))
			return type.cast(REGISTRY.get(TYPE_REGISTRY.get(type)).apply(data));
		return null;
	}

	/**
	 * A missing or unknown "Id" returns null, and `WorldDataTC.deserializeNBT` then drops that
	 * entry instead of failing the whole load.
	 */
	public static BaseWorldDataTC createAndLoadFromNBT(NBTTagCompound nbt, WorldDataTC data)
	{
		Function<WorldDataTC, ? extends BaseWorldDataTC> func = REGISTRY.get(nbt.func_74779_i("Id"));
		if(func != null)
		{
			BaseWorldDataTC bd = func.apply(data);
			bd.deserializeNBT(nbt);
			return bd;
		}

		return null;
	}

	public final WorldDataTC data;

	public BaseWorldDataTC(WorldDataTC data)
	{
		this.data = data;
	}

	public void writeToNBT(NBTTagCompound nbt)
	{
	}

	public void readFromNBT(NBTTagCompound nbt)
	{
	}

	@Override
	public final void deserializeNBT(NBTTagCompound nbt)
	{
		readFromNBT(nbt);
	}

	@Override
	public final NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		// The id is found by the runtime class, so each subclass is written under the id it
		// registered with.
		nbt.func_74778_a("Id", TYPE_REGISTRY.get(getClass()));
		writeToNBT(nbt);
		return nbt;
	}

	@SuppressWarnings("unchecked")
	public static Set<Class<? extends BaseWorldDataTC>> getRegistryEntries()
	{
		// The raw double cast only retypes the key set of the class registry, and `WorldDataTC`
		// walks it on its first tick.
		return (Set<Class<? extends BaseWorldDataTC>>) (Set) TYPE_REGISTRY.keySet();
	}
}
