// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.net;

import java.util.function.Supplier;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A message sent through {@link HCNet}. The sender writes it with writeToNBT; the receiving side
 * makes a new instance (with the factory given to {@link #handle}, or else the no-argument
 * constructor), reads it with readFromNBT and runs execute. A packet returned by execute, or
 * given to {@link PacketContext#withReply}, goes back to the sending side.
 */
public interface IPacket
{
	default void writeToNBT(NBTTagCompound nbt)
	{
	}
	
	default void readFromNBT(NBTTagCompound nbt)
	{
	}
	
	default IPacket execute(Side side, PacketContext net)
	{
		if(side == Side.CLIENT)
		{
			executeOnClient2(net);
			return executeOnClient(net);
		}
		executeOnServer2(net);
		return executeOnServer(net);
	}
	
	default IPacket executeOnClient(PacketContext net)
	{
		return null;
	}
	
	default void executeOnClient2(PacketContext net)
	{
	}
	
	default IPacket executeOnServer(PacketContext net)
	{
		return null;
	}
	
	default void executeOnServer2(PacketContext net)
	{
	}
	
	/**
	 * Sets the factory that makes the empty instance a received packet of this type is read into.
	 */
	static <T extends IPacket> void handle(Class<T> type, Supplier<T> factory)
	{
		HCNet.FACTORIES.put(type, factory);
	}
	
	/**
	 * A vector goes into three doubles under the key with X, Y and Z after it, so the key itself
	 * stays free for another value.
	 */
	class Helper
	{
		public static void setVec3d(NBTTagCompound nbt, String key, Vec3d vec)
		{
			if(vec == null)
				return;
			nbt.func_74780_a(key + "X", vec.field_72450_a);
			nbt.func_74780_a(key + "Y", vec.field_72448_b);
			nbt.func_74780_a(key + "Z", vec.field_72449_c);
		}
		
		public static Vec3d getVec3d(NBTTagCompound nbt, String key)
		{
			return new Vec3d(nbt.func_74769_h(key + "X"), nbt.func_74769_h(key + "Y"), nbt.func_74769_h(key + "Z"));
		}
	}
}
