// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * The capabilities attached to one owner (a world, an entity, a cube): asks each provider in
 * turn, and saves each provider that is INBTSerializable under its key.
 */
public final class CapabilityDispatcher implements ICapabilitySerializable<NBTTagCompound>
{
	private final ICapabilityProvider[] caps;
	private final INBTSerializable<NBTBase>[] writers;
	private final String[] names;

	@SuppressWarnings("unchecked")
	public CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> list)
	{
		List<ICapabilityProvider> lstCaps = new ArrayList<>();
		List<INBTSerializable<NBTBase>> lstWriters = new ArrayList<>();
		List<String> lstNames = new ArrayList<>();
		for(Map.Entry<ResourceLocation, ICapabilityProvider> entry : list.entrySet())
		{
			ICapabilityProvider prov = entry.getValue();
			lstCaps.add(prov);
			if(prov instanceof INBTSerializable)
			{
				lstWriters.add((INBTSerializable<NBTBase>) prov);
				lstNames.add(entry.getKey().toString());
			}
		}
		caps = lstCaps.toArray(new ICapabilityProvider[lstCaps.size()]);
		writers = lstWriters.toArray(new INBTSerializable[lstWriters.size()]);
		names = lstNames.toArray(new String[lstNames.size()]);
	}

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		for(ICapabilityProvider cap : caps)
			if(cap.hasCapability(capability, facing))
				return true;
		return false;
	}

	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		for(ICapabilityProvider cap : caps)
		{
			T ret = cap.getCapability(capability, facing);
			if(ret != null)
				return ret;
		}
		return null;
	}

	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		for(int i = 0; i < writers.length; i++)
			nbt.func_74782_a(names[i], writers[i].serializeNBT());
		return nbt;
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		for(int i = 0; i < writers.length; i++)
			if(nbt.func_74764_b(names[i]))
				writers[i].deserializeNBT(nbt.func_74781_a(names[i]));
	}
}
