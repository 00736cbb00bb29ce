/*
 * Tells clients near an entity that it exists, so a client that lacks it can make a local copy.
 * The server takes the entity's registry id, network id, UUID, position, motion and rotation. On
 * the client, the packet looks up the network id. Only when no entity has that id does it build a
 * new instance from the registry entry, apply those values and add it to the world. Entities that
 * already exist on the client are left unchanged.
 */
package tk.galdario.terraria.net.entity;

import com.galdario.hammercore.net.HCNet;
import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@MainThreaded
public class PacketResyncEntity implements IPacket
{
	ResourceLocation entityId;
	int netId;
	UUID uniqueId;
	Vec3d pos, motion;
	float yaw, pitch;

	/**
	 * Sends only when the entity has a registry id, because writeToNBT stores entityId through
	 * toString. It goes to players within 256 of the entity.
	 */
	public static void letPlayersKnowEntityExists(Entity ent)
	{
		PacketResyncEntity pkt = new PacketResyncEntity(ent);
		if(pkt.entityId != null)
			HCNet.INSTANCE.sendToAllAround(pkt, HCNet.point(ent, 256.0));
	}

	/**
	 * Takes the entity's state when the packet is built, so later changes to the entity are not
	 * carried.
	 */
	public PacketResyncEntity(Entity source)
	{
		entityId = EntityList.func_191301_a(source);
		netId = source.func_145782_y();
		uniqueId = source.func_110124_au();
		pos = new Vec3d(source.field_70165_t, source.field_70163_u, source.field_70161_v);
		motion = new Vec3d(source.field_70159_w, source.field_70181_x, source.field_70179_y);
		yaw = source.field_70177_z;
		pitch = source.field_70125_A;
	}

	public PacketResyncEntity()
	{
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74778_a("RL", entityId.toString());
		nbt.func_74768_a("NI", netId);
		nbt.func_186854_a("UD", uniqueId);
		IPacket.Helper.setVec3d(nbt, "P", pos);
		IPacket.Helper.setVec3d(nbt, "M", motion);
		nbt.func_74776_a("Y", yaw);
		nbt.func_74776_a("P", pitch);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		entityId = new ResourceLocation(nbt.func_74779_i("RL"));
		netId = nbt.func_74762_e("NI");
		uniqueId = nbt.func_186857_a("UD");
		pos = IPacket.Helper.getVec3d(nbt, "P");
		motion = IPacket.Helper.getVec3d(nbt, "M");
		yaw = nbt.func_74760_g("Y");
		pitch = nbt.func_74760_g("P");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext context)
	{
		// If the id is not in the client's entity registry, the packet does nothing.
		EntityEntry entry = ForgeRegistries.ENTITIES.getValue(entityId);
		if(entry != null)
		{
			WorldClient wc = Minecraft.func_71410_x().field_71441_e;
			Entity local = wc.func_73045_a(netId);
			// UUID and network id are set before the entity is added. That way, later lookups by
			// netId, such as those in the other sync packets here, find this copy.
			if(local == null)
			{
				local = entry.newInstance(Minecraft.func_71410_x().field_71441_e);
				local.func_184221_a(uniqueId);
				local.func_145769_d(netId);
				local.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
				local.field_70177_z = yaw;
				local.field_70125_A = pitch;
				local.func_70016_h(motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);
				wc.func_72838_d(local);
			}
		}
	}
}
