/*
 * Brings an entity's position, velocity and rotation on nearby clients into line with the server's
 * values, without sending its full NBT. sync takes a snapshot of the entity and sends it to
 * players around RayHelper.syncPoint. The client finds the entity by network id, moves it, sets
 * its motion, then writes pitch and yaw.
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
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.entity.RayHelper;

@MainThreaded
public class PacketSyncEntityVelocity implements IPacket
{
	int entityId;
	Vec3d pos, vel;
	float pitch, yaw;

	public static void sync(Entity ent)
	{
		HCNet.INSTANCE.sendToAllAround(new PacketSyncEntityVelocity(ent), RayHelper.syncPoint(ent.field_70170_p, ent.func_174791_d()));
	}

	public PacketSyncEntityVelocity(Entity ent)
	{
		entityId = ent.func_145782_y();
		// This same position is what sync passes to RayHelper.syncPoint, so the receivers are
		// chosen around where the entity will be placed.
		pos = ent.func_174791_d();
		vel = new Vec3d(ent.field_70159_w, ent.field_70181_x, ent.field_70179_y);
		pitch = ent.field_70125_A;
		yaw = ent.field_70177_z;
	}

	public PacketSyncEntityVelocity()
	{
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		IPacket.Helper.setVec3d(nbt, "p", pos);
		IPacket.Helper.setVec3d(nbt, "v", vel);
		nbt.func_74768_a("i", entityId);
		nbt.func_74776_a("y", yaw);
		nbt.func_74776_a("p", pitch);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		pos = IPacket.Helper.getVec3d(nbt, "p");
		vel = IPacket.Helper.getVec3d(nbt, "v");
		entityId = nbt.func_74762_e("i");
		yaw = nbt.func_74760_g("y");
		pitch = nbt.func_74760_g("p");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext context)
	{
		WorldClient wc = Minecraft.func_71410_x().field_71441_e;
		Entity ent = wc.func_73045_a(entityId);
		// If the client has no entity with this id, the update is ignored.
		if(ent != null)
		{
			ent.func_70634_a(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
			ent.func_70016_h(vel.field_72450_a, vel.field_72448_b, vel.field_72449_c);
			// Each angle goes into two fields: the one the constructor reads, and a second field
			// set to the same value, so both match the server after the update.
			ent.field_70127_C = ent.field_70125_A = pitch;
			ent.field_70126_B = ent.field_70177_z = yaw;
		}
	}
}
