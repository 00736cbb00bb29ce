// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.net.props;

import java.util.Objects;

import net.minecraft.nbt.NBTTagCompound;

/**
 * A value that can be written to NBT and read back; setting a different value tells the handler.
 */
public abstract class NetPropertyAbstract<T>
{
	protected final IPropertyChangeHandler handler;
	protected T value;
	
	public NetPropertyAbstract(IPropertyChangeHandler handler)
	{
		this.handler = handler;
	}
	
	public NetPropertyAbstract(IPropertyChangeHandler handler, T initialValue)
	{
		this.handler = handler;
		this.value = initialValue;
	}
	
	public T get()
	{
		return value;
	}
	
	public void set(T value)
	{
		if(Objects.equals(this.value, value))
			return;
		this.value = value;
		if(handler != null)
			handler.notifyChange(this);
	}
	
	public abstract NBTTagCompound writeToNBT(NBTTagCompound nbt);
	
	public abstract void readFromNBT(NBTTagCompound nbt);
}
