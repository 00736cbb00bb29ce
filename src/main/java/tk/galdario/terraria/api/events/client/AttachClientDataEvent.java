/*
 * Carries a PlayerDataTC and an NBTTagCompound for listeners to read or write. The nested
 * ServerSide and ClientSide subclasses mark which side fired the event.
 */
package tk.galdario.terraria.api.events.client;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.common.data.player.PlayerDataTC;

public class AttachClientDataEvent extends Event
{
	public final PlayerDataTC data;
	public final NBTTagCompound nbt;
	
	public AttachClientDataEvent(PlayerDataTC data, NBTTagCompound nbt)
	{
		this.data = data;
		this.nbt = nbt;
	}
	
	/**
	 * This server variant also holds the EntityPlayerMP given by the caller.
	 */
	public static class ServerSide extends AttachClientDataEvent
	{
		public final EntityPlayerMP playerMP;
		
		public ServerSide(PlayerDataTC data, NBTTagCompound nbt, EntityPlayerMP mp)
		{
			super(data, nbt);
			this.playerMP = mp;
		}
	}
	
	/**
	 * SideOnly limits this class to the client, so server code must not reference it.
	 */
	@SideOnly(Side.CLIENT)
	public static class ClientSide extends AttachClientDataEvent
	{
		public ClientSide(PlayerDataTC data, NBTTagCompound nbt)
		{
			super(data, nbt);
		}
	}
}
