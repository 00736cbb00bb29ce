package tk.galdario.terraria.net.gui;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.entity.player.EntityPlayerMP;

import tk.galdario.terraria.common.container.ContainerNewInventory;

/**
 * Server-bound, when the client opens the mod's inventory screen in place of the game's: the
 * server opens the matching container under the window id of the player's own inventory (0), so
 * the screen's clicks reach it.
 */
@MainThreaded
public class PacketForcePlayerInventory implements IPacket
{
	@Override
	public void executeOnServer2(PacketContext net)
	{
		EntityPlayerMP mp = net.getSender();
		if(mp == null)
			return;
		ContainerNewInventory container = new ContainerNewInventory(mp);
		container.field_75152_c = 0;
		mp.field_71070_bA = container;
	}
}
