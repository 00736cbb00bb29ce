package tk.galdario.terraria.client;

import java.io.File;
import java.util.concurrent.Callable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.server.ServerLauncher;

import tk.galdario.terraria.TerrariaCraft;

/**
 * Boots the mod as a client once per JVM through the host's loader, with a server on a fixed seed
 * in a fresh save folder, and offers the loader's client calls to the tests.
 */
public class ClientHost
{
	private static MinecraftServer server;
	private static EntityPlayerMP serverPlayer;
	
	public static synchronized MinecraftServer boot()
	{
		if(server == null)
		{
			ServerLauncher.loadMod(TerrariaCraft.class.getName(), true);
			ServerLauncher.showTitleScreen();
			server = ServerLauncher.startServer(new File("client-world-" + System.nanoTime()), 1234L, "");
		}
		return server;
	}
	
	/**
	 * The client joins once; returns the server's player of the client.
	 */
	public static synchronized EntityPlayerMP join()
	{
		boot();
		if(serverPlayer == null)
			serverPlayer = ServerLauncher.joinClient("Client");
		return server.func_184103_al().func_177451_a(serverPlayer.func_110124_au());
	}
	
	public static EntityPlayerSP player()
	{
		join();
		return Minecraft.func_71410_x().field_71439_g;
	}
	
	/**
	 * A client tick, then a server tick takes in what the client sent.
	 */
	public static void clientTick()
	{
		ServerLauncher.clientTick();
		serverTick(1);
	}
	
	public static void frame(int mouseX, int mouseY)
	{
		ServerLauncher.frame(mouseX, mouseY);
	}
	
	/**
	 * A click on the open screen, then a server tick takes in what the client sent.
	 */
	public static void click(int x, int y, int button)
	{
		ServerLauncher.click(x, y, button);
		serverTick(1);
	}
	
	public static void drag(int x, int y, int button)
	{
		ServerLauncher.drag(x, y, button);
	}
	
	public static void release(int x, int y, int button)
	{
		ServerLauncher.release(x, y, button);
		serverTick(1);
	}
	
	public static void serverTick(int ticks)
	{
		ServerLauncher.tick(ticks);
	}
	
	public static <T> T onServer(Callable<T> task)
	{
		boot();
		return ServerLauncher.onServer(task);
	}
}
