/*
 * Reports the client's chosen slot to the server. The server stores it in the sender's player data
 * unless a cooldown is still running.
 */
package tk.galdario.terraria.net.player;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.nbt.NBTTagCompound;

import tk.galdario.terraria.common.data.player.PlayerDataTC;

public class PacketSetSelectedSlot implements IPacket
{
	int slot;
	
	public PacketSetSelectedSlot fill(int slot)
	{
		this.slot = slot;
		return this;
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("s", slot);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		slot = nbt.func_74762_e("s");
	}
	
	@Override
	public IPacket executeOnServer(PacketContext net)
	{
		PlayerDataTC pd = PlayerDataTC.get(net.getSender());
		
		if(pd != null)
		{
			// A cooldown above zero keeps the old slot: with a cooldown of 3 the requested slot is
			// ignored. The data is marked dirty in both cases.
			if(pd.cooldown().cooldown <= 0)
				pd.selectedSlot = slot;
			pd.isDirty = true;
		}
		
		return null;
	}
}
