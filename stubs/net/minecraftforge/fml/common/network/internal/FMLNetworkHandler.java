// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class FMLNetworkHandler
{
	private static int nextWindowId = 0;

	/**
	 * On the server, asks the mod's GUI handler for the container of the id and opens it as the
	 * player's container. No client screen exists here, so nothing is opened on a client.
	 */
	public static void openGui(EntityPlayer entityPlayer, Object mod, int modGuiId, World world, int x, int y, int z)
	{
		if(!(entityPlayer instanceof EntityPlayerMP))
			return;
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if(handler == null)
			return;
		Object element = handler.getServerGuiElement(modGuiId, entityPlayer, world, x, y, z);
		if(element instanceof Container)
		{
			Container container = (Container) element;
			container.field_75152_c = nextWindowId();
			entityPlayer.field_71070_bA = container;
		}
	}

	private static synchronized int nextWindowId()
	{
		// Window ids run from 1 to 100, as the game counts them.
		nextWindowId = nextWindowId % 100 + 1;
		return nextWindowId;
	}
}
