// Stand-in for Forge (Minecraft Forge for 1.12.2): only what the mod uses, written from its calls.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class FMLNetworkHandler
{
	private static int nextWindowId = 0;

	/**
	 * On the server, asks the mod's GUI handler for the container of the id and opens it as the
	 * player's container. When the player is the one of the client in this JVM, the client is
	 * told, as the game's open-window packet does: it opens the handler's client screen, whose
	 * container gets the same window id.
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
			Minecraft mc = Minecraft.func_71410_x();
			EntityPlayer client = mc.field_71439_g;
			if(FMLCommonHandler.instance().getSide() == Side.CLIENT && client != null && client.func_110124_au().equals(entityPlayer.func_110124_au()))
			{
				Object gui = handler.getClientGuiElement(modGuiId, client, mc.field_71441_e, x, y, z);
				if(gui instanceof GuiScreen)
					mc.func_147108_a((GuiScreen) gui);
				if(gui instanceof GuiContainer)
				{
					client.field_71070_bA = ((GuiContainer) gui).field_147002_h;
					client.field_71070_bA.field_75152_c = container.field_75152_c;
				}
			}
		}
	}

	private static synchronized int nextWindowId()
	{
		// Window ids run from 1 to 100, as the game counts them.
		nextWindowId = nextWindowId % 100 + 1;
		return nextWindowId;
	}
}
