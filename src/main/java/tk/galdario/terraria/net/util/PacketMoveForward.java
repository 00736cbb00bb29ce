/*
 * Sends a float to the client and, on the client, passes it as the third argument of func_191958_b
 * on the local player. The value is stored under key f, and it is applied only while the player's
 * field_191988_bg is above zero.
 */
package tk.galdario.terraria.net.util;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketMoveForward implements IPacket
{
	float forward;
	
	public PacketMoveForward(float forward)
	{
		this.forward = forward;
	}
	
	public PacketMoveForward()
	{
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74776_a("f", forward);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		forward = nbt.func_74760_g("f");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IPacket executeOnClient(PacketContext net)
	{
		if(Minecraft.func_71410_x().field_71439_g != null)
		{
			// The value is applied only when field_191988_bg is positive. With a value of 0 or
			// below, the packet does nothing.
			if(Minecraft.func_71410_x().field_71439_g.field_191988_bg > 0)
				Minecraft.func_71410_x().field_71439_g.func_191958_b(0, 0, forward, 1);
		}
		return null;
	}
}
