/*
 * Packet that spawns 32 flash particles with a 25-tick age cap above a position on the client. The
 * position is written as three doubles under "x", "y" and "z", and the registered no-argument
 * factory instance is refilled from them by readFromNBT.
 */
package tk.galdario.terraria.net;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.PacketContext;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;

import tk.galdario.terraria.client.fx.ParticleFlash;
import tk.galdario.terraria.common.events.StarEvents;

public class PacketSPProtect
		implements IPacket
{
	static
	{
		IPacket.handle(PacketSPProtect.class, PacketSPProtect::new);
	}

	public Vec3d pos;

	public PacketSPProtect(Vec3d pos)
	{
		this.pos = pos;
	}

	/**
	 * pos stays null until readFromNBT runs, so writeToNBT would fail on an instance built this
	 * way.
	 */
	public PacketSPProtect()
	{
	}

	@Override
	public IPacket executeOnClient(PacketContext ct)
	{
		Random rand = StarEvents.RANDOM;
		// Particles rise 0.5 to 1.5 blocks above pos, with red and blue fixed at 100 and green
		// from 120 to 254.
		for(int i = 0; i < 32; ++i)
			new ParticleFlash(Minecraft.func_71410_x().field_71441_e,
					this.pos.func_178787_e(new Vec3d(0.0, rand.nextDouble() * 1.0 + 0.5, 0.0)),
					new Vec3i(100, 120 + rand.nextInt(135), 100)).setAgeMax(25).spawn();
		return null;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74780_a("x", pos.field_72450_a);
		nbt.func_74780_a("y", pos.field_72448_b);
		nbt.func_74780_a("z", pos.field_72449_c);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		pos = new Vec3d(nbt.func_74769_h("x"), nbt.func_74769_h("y"), nbt.func_74769_h("z"));
	}
}
