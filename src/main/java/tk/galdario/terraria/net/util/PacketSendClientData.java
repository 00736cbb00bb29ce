/*
 * Collects client-side data into one compound and delivers it to the server's per-player data.
 * clCreate builds the compound by posting a client event that listeners can write into, then adds
 * the field-of-view setting. On the server, executeOnServer2 copies the field of view into
 * PlayerDataTC. It then posts a server event carrying the same compound and the sender.
 */
package tk.galdario.terraria.net.util;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.events.client.AttachClientDataEvent;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

public class PacketSendClientData implements IPacket
{
	/**
	 * This stays null unless clCreate or readFromNBT has set it, and writeToNBT reads it.
	 */
	public NBTTagCompound nbt;
	
	@SideOnly(Side.CLIENT)
	public static PacketSendClientData clCreate()
	{
		PacketSendClientData pkt = new PacketSendClientData();
		
		pkt.nbt = new NBTTagCompound();
		AttachClientDataEvent.ClientSide event = new AttachClientDataEvent.ClientSide(PlayerDataTC.getClientPlayerData(), pkt.nbt);
		
		MinecraftForge.EVENT_BUS.post(event);
		
		// This is written after the event is posted, so it replaces any value a listener stored
		// under terraria:fov.
		pkt.nbt.func_74776_a("terraria:fov", Minecraft.func_71410_x().field_71474_y.field_74334_X);
		
		return pkt;
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_179237_a(this.nbt);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		this.nbt = nbt.func_74737_b();
	}
	
	@Override
	public void executeOnServer2(PacketContext net)
	{
		EntityPlayerMP sender = net.getSender();
		// The sender or their player data can be missing. In either case the received data is
		// ignored and no server event fires.
		if(sender != null)
		{
			PlayerDataTC pd = PlayerDataTC.get(sender);
			if(pd != null)
			{
				// fieldOfView is assigned before the event is posted, so server listeners already
				// see the new value in pd.
				pd.fieldOfView = nbt.func_74760_g("terraria:fov");
				AttachClientDataEvent.ServerSide event = new AttachClientDataEvent.ServerSide(pd, nbt, sender);
				MinecraftForge.EVENT_BUS.post(event);
			}
		}
	}
}
