package tk.galdario.terraria;

import com.galdario.hammercore.net.HCNet;
import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.PacketContext;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.server.ServerLauncher;

/**
 * Boots the mod through the host's loader once per test run, with a server on a fixed seed in a
 * fresh save folder, and offers the host's calls to the tests.
 */
public class TestHost
{
	private static MinecraftServer server;
	private static int players;
	
	public static synchronized MinecraftServer boot()
	{
		if(server == null)
		{
			File save = new File("test-world-" + System.nanoTime());
			ServerLauncher.loadMod(TerrariaCraft.class.getName(), false);
			server = ServerLauncher.startServer(save, 1234L, "");
		}
		return server;
	}
	
	public static WorldServer world()
	{
		return boot().func_71218_a(0);
	}
	
	/**
	 * A new player, joined as the host joins one.
	 */
	public static EntityPlayerMP player()
	{
		boot();
		return ServerLauncher.connectPlayer("Tester" + (++players));
	}
	
	public static <T> T onServer(Callable<T> task)
	{
		boot();
		return ServerLauncher.onServer(task);
	}
	
	public static void run(Runnable task)
	{
		onServer(() -> {
			task.run();
			return null;
		});
	}
	
	public static void tick(int ticks)
	{
		boot();
		ServerLauncher.tick(ticks);
	}
	
	/**
	 * The packet as the player's client sends it with HCNet: written to bytes, read into a new
	 * instance and run on the server's thread with the player as its sender.
	 */
	public static void fromClient(EntityPlayerMP player, IPacket packet)
	{
		run(() -> {
			try
			{
				Method write = HCNet.class.getDeclaredMethod("write", IPacket.class);
				Method receive = HCNet.class.getDeclaredMethod("receive", byte[].class, PacketContext.class);
				write.setAccessible(true);
				receive.setAccessible(true);
				receive.invoke(HCNet.INSTANCE, write.invoke(null, packet), new PacketContext(server, player, Side.SERVER));
			} catch(InvocationTargetException e)
			{
				throw new IllegalStateException(e.getCause());
			} catch(ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
		});
	}
	
	public static int command(String line)
	{
		boot();
		return ServerLauncher.runConsoleCommand(line);
	}
}
