/*
 * Pushes an entity's full serialized NBT from the server to nearby clients, who overwrite their
 * copy of the entity with it. sync builds the packet and sends it around the point
 * RayHelper.syncPoint gives for the entity's world and position. The client finds the entity by
 * network id and calls deserializeNBT.
 */
package tk.galdario.terraria.net.entity;

import com.galdario.hammercore.net.HCNet;
import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.entity.RayHelper;

@MainThreaded
public class PacketSyncEntityNBT implements IPacket
{
	int entityId;
	NBTTagCompound nbt;
	
	public static void sync(Entity ent)
	{
		HCNet.INSTANCE.sendToAllAround(new PacketSyncEntityNBT(ent), RayHelper.syncPoint(ent.field_70170_p, ent.func_174791_d()));
	}
	
	/**
	 * The whole entity NBT is taken here, so the packet carries the state from the moment it was
	 * built.
	 */
	public PacketSyncEntityNBT(Entity ent)
	{
		entityId = ent.func_145782_y();
		nbt = ent.serializeNBT();
	}
	
	public PacketSyncEntityNBT()
	{
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("i", entityId);
		nbt.func_74782_a("d", this.nbt);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		entityId = nbt.func_74762_e("i");
		this.nbt = nbt.func_74775_l("d");
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext context)
	{
		WorldClient wc = Minecraft.func_71410_x().field_71441_e;
		Entity ent = wc.func_73045_a(entityId);
		// If the client has no entity with this id, the data is dropped.
		if(ent != null)
			ent.deserializeNBT(nbt);
	}
}
