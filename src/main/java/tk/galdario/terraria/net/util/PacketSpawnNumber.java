/*
 * Tells the client to show a number as a floating text particle at a world position. writeToNBT
 * stores the colour, number and age under keys c, n and a, and stores the position through Helper
 * under pos. readFromNBT reads them back. executeOnClient2 formats the number and spawns a
 * ParticleText in the client world.
 */
package tk.galdario.terraria.net.util;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.client.fx.ParticleText;

@MainThreaded
public class PacketSpawnNumber implements IPacket
{
	protected Vec3d pos;
	/**
	 * col, num and age go to ParticleText unchanged, except that num is first turned into grouped
	 * text.
	 */
	protected int col, num, age;
	
	public PacketSpawnNumber(Vec3d pos, int col, int num, int age)
	{
		this.pos = pos;
		this.col = col;
		this.num = num;
		this.age = age;
	}
	
	public PacketSpawnNumber()
	{
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("c", col);
		nbt.func_74768_a("n", num);
		nbt.func_74768_a("a", age);
		Helper.setVec3d(nbt, "pos", pos);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		col = nbt.func_74762_e("c");
		num = nbt.func_74762_e("n");
		age = nbt.func_74762_e("a");
		pos = Helper.getVec3d(nbt, "pos");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void executeOnClient2(PacketContext net)
	{
		// The comma flag groups digits with the default locale's separator. For example, 1234567
		// becomes 1,234,567 under an English locale, and -5000 becomes -5,000.
		String numberStr = String.format("%,d", num);
		new ParticleText(Minecraft.func_71410_x().field_71441_e, pos, col, numberStr, age).spawn();
	}
}
