/*
 * Tells the client to start a custom swing of the given length in milliseconds, on the main
 * thread. Only the client handler is defined here.
 */
package tk.galdario.terraria.net.player;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.nbt.NBTTagCompound;

import tk.galdario.terraria.common.data.player.PlayerDataTC;

@MainThreaded
public class PacketCustomSwing implements IPacket
{
	/**
	 * The swing length in milliseconds, sent as an int under key d.
	 */
	int durationMS;
	
	public PacketCustomSwing()
	{
	}
	
	public PacketCustomSwing(int durationMS)
	{
		this.durationMS = durationMS;
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("d", durationMS);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		durationMS = nbt.func_74762_e("d");
	}
	
	@Override
	public void executeOnClient2(PacketContext net)
	{
		// This always acts on the local player's data, so the packet cannot aim at another player.
		PlayerDataTC.getClientPlayerData().startCustomSwing(durationMS);
	}
}
