/*
 * Sends one double to the client and, on the client, assigns it to the local player's
 * field_70179_y. The value is stored under key v, and the other two velocity components are left
 * as they are.
 */
package tk.galdario.terraria.net.util;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketVelocityZ implements IPacket
{
	/**
	 * Set by the one-argument constructor on the sending side, or by readFromNBT on the receiving
	 * side. It defaults to 0.0 otherwise.
	 */
	double v;
	
	public PacketVelocityZ(double z)
	{
		v = z;
	}
	
	public PacketVelocityZ()
	{
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74780_a("v", v);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		v = nbt.func_74769_h("v");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IPacket executeOnClient(PacketContext net)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// Without a local player, the value is ignored.
		if(player != null)
			player.field_70179_y = v;
		return null;
	}
}
