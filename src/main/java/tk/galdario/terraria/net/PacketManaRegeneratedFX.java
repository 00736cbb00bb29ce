/*
 * Packet that carries a position from the server and, on the client, spawns 32 flash particles
 * above it. The static block registers the no-argument constructor as this packet's factory.
 * readFromNBT fills that instance from the "pos" entry before executeOnClient runs, and
 * executeOnClient returns null, so no reply is sent.
 */
package tk.galdario.terraria.net;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.client.fx.ParticleFlash;
import tk.galdario.terraria.common.events.StarEvents;

@MainThreaded
public class PacketManaRegeneratedFX
		implements IPacket
{
	static
	{
		IPacket.handle(PacketManaRegeneratedFX.class, PacketManaRegeneratedFX::new);
	}

	public Vec3d pos;

	public PacketManaRegeneratedFX(Vec3d pos)
	{
		this.pos = pos;
	}

	/**
	 * Used by the registered factory; pos stays null until readFromNBT runs.
	 */
	public PacketManaRegeneratedFX()
	{
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IPacket executeOnClient(PacketContext ct)
	{
		Random rand = StarEvents.RANDOM;
		// Each particle sits 0.5 to 1.5 blocks above pos, with red and green fixed at 100 and blue
		// from 120 to 254, since nextInt(135) gives 0 to 134.
		for(int i = 0; i < 32; ++i)
			new ParticleFlash(Minecraft.func_71410_x().field_71441_e,
					this.pos.func_178787_e(new Vec3d(0.0, rand.nextDouble() * 1.0 + 0.5, 0.0)),
					new Vec3i(100, 100, 120 + rand.nextInt(135))).spawn();
		return null;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		IPacket.Helper.setVec3d(nbt, "pos", pos);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		pos = IPacket.Helper.getVec3d(nbt, "pos");
	}
}
