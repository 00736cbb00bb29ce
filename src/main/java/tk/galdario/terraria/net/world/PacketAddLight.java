/*
 * Carries a coloured point light to the client: position, RGB colour, radius and a duration in ms
 * are written into an NBT compound, read back into a blank instance, and passed to
 * Lighting.addLight on the client world on the main thread.
 */
package tk.galdario.terraria.net.world;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.core.Lighting;

@MainThreaded
public class PacketAddLight
		implements IPacket
{
	double x, y, z;
	float r, g, b, radius;
	long ms;
	
	public PacketAddLight(double x, double y, double z, float r, float g, float b, float radius, long ms)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.r = r;
		this.g = g;
		this.b = b;
		this.radius = radius;
		this.ms = ms;
	}
	
	/**
	 * A blank instance is needed so readFromNBT can fill the fields in on receipt.
	 */
	public PacketAddLight()
	{
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74780_a("x", x);
		nbt.func_74780_a("y", y);
		nbt.func_74780_a("z", z);
		
		nbt.func_74776_a("r", r);
		nbt.func_74776_a("g", g);
		nbt.func_74776_a("b", b);
		
		// Radius is stored under "d", and readFromNBT reads that same key, so both must change
		// together.
		nbt.func_74776_a("d", radius);
		
		nbt.func_74772_a("m", ms);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		x = nbt.func_74769_h("x");
		y = nbt.func_74769_h("y");
		z = nbt.func_74769_h("z");
		
		r = nbt.func_74760_g("r");
		g = nbt.func_74760_g("g");
		b = nbt.func_74760_g("b");
		
		radius = nbt.func_74760_g("d");
		
		ms = nbt.func_74763_f("m");
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext context)
	{
		WorldClient wc = Minecraft.func_71410_x().field_71441_e;
		Lighting.addLight(wc, x, y, z, r, g, b, radius, ms);
	}
}
