/*
 * Copies the server's EntityDataTC state for one living entity to clients. The server serializes
 * the data to NBT along with the entity's network id. The client looks up that id and, when it
 * finds an EntityLivingBase that has EntityDataTC, deserializes the NBT into it.
 */
package tk.galdario.terraria.net.entity;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;
import com.galdario.hammercore.utils.base.Cast;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.common.data.entity.EntityDataTC;

@MainThreaded
public class PacketSyncEntityData implements IPacket
{
	public NBTTagCompound nbt;
	public int entityId;

	/**
	 * Needs data.entity to be set, because its network id is how the client finds the matching
	 * entity.
	 */
	public PacketSyncEntityData(EntityDataTC data)
	{
		nbt = data.serializeNBT();
		entityId = data.entity.func_145782_y();
	}

	public PacketSyncEntityData()
	{
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74782_a("Data", this.nbt);
		nbt.func_74768_a("Id", entityId);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		this.nbt = nbt.func_74775_l("Data");
		this.entityId = nbt.func_74762_e("Id");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext context)
	{
		WorldClient wc = Minecraft.func_71410_x().field_71441_e;
		// Entities that are not EntityLivingBase, and living entities without EntityDataTC, are
		// skipped without error.
		Cast.optionally(wc.func_73045_a(entityId), EntityLivingBase.class).ifPresent(elb ->
		{
			EntityDataTC ed = EntityDataTC.get(elb);
			if(ed != null)
				ed.deserializeNBT(nbt);
		});
	}
}
