/*
 * Packet that carries a position and an RGB colour for a flash effect. The position is written as
 * separate doubles under "x", "y" and "z", and the colour as ints under "r", "g" and "b". The
 * static block registers the no-argument constructor as this packet's factory, and readFromNBT
 * fills that instance. executeOnClient2 spawns 56 flash particles in that colour, 0.5 to 1.5
 * blocks above the position, each with light strength 4.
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
public class PacketMirrorTPFX
		implements IPacket
{
	static
	{
		IPacket.handle(PacketMirrorTPFX.class, PacketMirrorTPFX::new);
	}

	public Vec3d pos;
	/**
	 * The constructors never set these fields, so the sender must assign them before sending, or
	 * zeros are written.
	 */
	public int colorRed, colorGreen, colorBlue;

	public PacketMirrorTPFX(Vec3d pos)
	{
		this.pos = pos;
	}

	public PacketMirrorTPFX()
	{
	}

	@SideOnly(Side.CLIENT)
	public void executeOnClient2(PacketContext ct)
	{
		Random rand = StarEvents.RANDOM;
		for(int i = 0; i < 56; ++i)
			new ParticleFlash(Minecraft.func_71410_x().field_71441_e,
					this.pos.func_178787_e(new Vec3d(0.0, rand.nextDouble() * 1.0 + 0.5, 0.0)),
					new Vec3i(colorRed, colorGreen, colorBlue)).setLightStrength(4.0F).spawn();
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		// pos must be non-null here; the keys must match those read back in readFromNBT.
		nbt.func_74780_a("x", pos.field_72450_a);
		nbt.func_74780_a("y", pos.field_72448_b);
		nbt.func_74780_a("z", pos.field_72449_c);
		nbt.func_74768_a("r", colorRed);
		nbt.func_74768_a("g", colorGreen);
		nbt.func_74768_a("b", colorBlue);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		pos = new Vec3d(nbt.func_74769_h("x"), nbt.func_74769_h("y"), nbt.func_74769_h("z"));
		colorRed = nbt.func_74762_e("r");
		colorGreen = nbt.func_74762_e("g");
		colorBlue = nbt.func_74762_e("b");
	}
}
