/*
 * Keeps a static registry that maps a string id to a factory and a subclass, so per-player data
 * objects can be built by class or rebuilt from saved NBT. register fills all three maps together,
 * create turns a class into its id and runs that id's factory, and createAndLoadFromNBT reads the
 * "Id" string from a tag, builds the object and then hands it the same tag. serializeNBT writes
 * the registered id before calling writeToNBT, so every saved tag carries the id the loader needs.
 */
package tk.galdario.terraria.common.data.player;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.INBTSerializable;

public class BasePlayerDataTC implements INBTSerializable<NBTTagCompound>
{
	private static final Map<String, Function<PlayerDataTC, ? extends BasePlayerDataTC>> REGISTRY = new HashMap<>();
	private static final Map<Class, String> TYPE_REGISTRY = new HashMap<>();
	private static final Map<String, Class> ID_TYPE_REGISTRY = new HashMap<>();
	
	public final PlayerDataTC data;
	
	public static <T extends BasePlayerDataTC> void register(String id, Class<T> type, Function<PlayerDataTC, T> factory)
	{
		// Only a repeated id is rejected, and the check runs before any map is touched, so a
		// rejected call leaves all three maps unchanged.
		if(REGISTRY.containsKey(id))
			throw new RuntimeException("Attempted to register duplicate base player data with id \"" + id + "\"!");
		REGISTRY.put(id, factory);
		ID_TYPE_REGISTRY.put(id, type);
		TYPE_REGISTRY.put(type, id);
	}
	
	public static <T extends BasePlayerDataTC> T create(Class<T> type, PlayerDataTC data)
	{
		// Returns null for a class that was never registered, instead of throwing.
		if(TYPE_REGISTRY.containsKey(type))
			return type.cast(REGISTRY.get(TYPE_REGISTRY.get(type)).apply(data));
		return null;
	}
	
	public static BasePlayerDataTC createAndLoadFromNBT(NBTTagCompound nbt, PlayerDataTC data)
	{
		// A tag with a missing or unknown "Id" finds no factory, so the method returns null and
		// nothing is loaded.
		Function<PlayerDataTC, ? extends BasePlayerDataTC> func = REGISTRY.get(nbt.func_74779_i("Id"));
		if(func != null)
		{
			BasePlayerDataTC bd = func.apply(data);
			bd.deserializeNBT(nbt);
			return bd;
		}
		return null;
	}
	
	public BasePlayerDataTC(PlayerDataTC data)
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
	 * Final so that subclasses put their loading in readFromNBT and their saving in writeToNBT,
	 * and the id handling here can't be bypassed.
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
		// The id is written before writeToNBT runs, so a subclass that also writes an "Id" key
		// would replace it.
		nbt.func_74778_a("Id", TYPE_REGISTRY.get(getClass()));
		writeToNBT(nbt);
		return nbt;
	}
	
	public boolean doSync()
	{
		return true;
	}
	
	public static Set<Class<? extends BasePlayerDataTC>> getRegistryEntries()
	{
		// The double cast turns the raw key set into a typed one without copying, so the result
		// follows later registrations.
		return (Set<Class<? extends BasePlayerDataTC>>) (Set) TYPE_REGISTRY.keySet();
	}
	
	public static Class<? extends BasePlayerDataTC> getType(String id)
	{
		return ID_TYPE_REGISTRY.get(id);
	}
}
