// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.net;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;

/**
 * Carries {@link HCNet#spawnParticle} from the server to clients.
 */
class PacketSpawnParticle implements IPacket
{
	private String type;
	private double x, y, z, motionX, motionY, motionZ;
	
	PacketSpawnParticle()
	{
	}
	
	PacketSpawnParticle(EnumParticleTypes type, double x, double y, double z, double motionX, double motionY, double motionZ)
	{
		this.type = type.name();
		this.x = x;
		this.y = y;
		this.z = z;
		this.motionX = motionX;
		this.motionY = motionY;
		this.motionZ = motionZ;
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74778_a("Type", type);
		nbt.func_74780_a("X", x);
		nbt.func_74780_a("Y", y);
		nbt.func_74780_a("Z", z);
		nbt.func_74780_a("MX", motionX);
		nbt.func_74780_a("MY", motionY);
		nbt.func_74780_a("MZ", motionZ);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		type = nbt.func_74779_i("Type");
		x = nbt.func_74769_h("X");
		y = nbt.func_74769_h("Y");
		z = nbt.func_74769_h("Z");
		motionX = nbt.func_74769_h("MX");
		motionY = nbt.func_74769_h("MY");
		motionZ = nbt.func_74769_h("MZ");
	}
	
	@Override
	public void executeOnClient2(PacketContext net)
	{
		World world = Minecraft.func_71410_x().field_71441_e;
		if(world != null)
			world.func_175688_a(EnumParticleTypes.valueOf(type), x, y, z, motionX, motionY, motionZ);
	}
}
