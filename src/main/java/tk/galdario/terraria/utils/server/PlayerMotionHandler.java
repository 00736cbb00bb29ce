package tk.galdario.terraria.utils.server;

import com.galdario.hammercore.net.HCNet;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import tk.galdario.terraria.net.util.PacketVelocityY;

/**
 * Sets a player's motion where it is called and, on the server, sends the new value to that
 * player's client, which moves its own player.
 */
public class PlayerMotionHandler
{
	public static void setVelocityY(EntityPlayer player, double velocity)
	{
		player.field_70181_x = velocity;
		if(player instanceof EntityPlayerMP)
			HCNet.INSTANCE.sendTo(new PacketVelocityY(velocity), (EntityPlayerMP) player);
	}
}
