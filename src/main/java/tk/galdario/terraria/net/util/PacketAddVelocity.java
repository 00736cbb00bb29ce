/*
 * Carries a three-component double vector to the client and hands it to func_70024_g on the local
 * player. The three-argument constructor fills the vector on the sending side, and readFromNBT
 * rebuilds it on the receiving side under the same keys x, y and z.
 */
package tk.galdario.terraria.net.util;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketAddVelocity implements IPacket
{
	/**
	 * Slots 0, 1 and 2 hold x, y and z. The array stays null after the no-argument constructor
	 * until readFromNBT runs, so writeToNBT needs the three-argument constructor first.
	 */
	double[] velocity;
	
	public PacketAddVelocity(double vx, double vy, double vz)
	{
		velocity = new double[] { vx, vy, vz };
	}
	
	public PacketAddVelocity()
	{
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74780_a("x", velocity[0]);
		nbt.func_74780_a("y", velocity[1]);
		nbt.func_74780_a("z", velocity[2]);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		velocity = new double[3];
		velocity[0] = nbt.func_74769_h("x");
		velocity[1] = nbt.func_74769_h("y");
		velocity[2] = nbt.func_74769_h("z");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IPacket executeOnClient(PacketContext net)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// The local player can be absent, for example before a world is joined, so the vector is
		// then dropped.
		if(player != null)
			player.func_70024_g(velocity[0], velocity[1], velocity[2]);
		return null;
	}
}
