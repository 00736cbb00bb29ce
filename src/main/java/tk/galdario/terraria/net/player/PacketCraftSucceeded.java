/*
 * Client-side reply to a successful craft. It carries no data and only calls onCraft on the
 * instance held by McCue.jar.
 */
package tk.galdario.terraria.net.player;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.PacketContext;

import tk.galdario.terraria.compat.mccue.McCue;

public class PacketCraftSucceeded implements IPacket
{
	@Override
	public void executeOnClient2(PacketContext net)
	{
		McCue.jar.getInstance().onCraft();
	}
}
