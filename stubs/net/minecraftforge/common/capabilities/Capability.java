// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.common.capabilities;

import java.util.concurrent.Callable;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

/**
 * One registered capability type: its storage, which writes and reads an instance as NBT, and the
 * factory of its default instance.
 */
public class Capability<T>
{
	public interface IStorage<T>
	{
		@Nullable
		NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side);

		void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt);
	}

	private final String name;
	private final IStorage<T> storage;
	private final Callable<? extends T> factory;

	Capability(String name, IStorage<T> storage, Callable<? extends T> factory)
	{
		this.name = name;
		this.storage = storage;
		this.factory = factory;
	}

	public String getName()
	{
		return name;
	}
}
