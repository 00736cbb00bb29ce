package tk.galdario.terraria.client;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Callable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.server.ServerLauncher;

import tk.galdario.terraria.TerrariaCraft;

/**
 * Boots the mod as a client once per JVM, with a server on a fixed seed in a fresh save folder,
 * and plays the client's part of the game: its world and player and its ticks.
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
			server = ServerLauncher.startServer(new File("client-world-" + System.nanoTime()), 1234L, "");
		}
		return server;
	}
	
	/**
	 * The client joins once: it gets its copy of the overworld and its player, then the server
	 * takes in the player of the same profile. Returns the server's player.
	 */
	public static synchronized EntityPlayerMP join()
	{
		boot();
		if(serverPlayer == null)
		{
			Minecraft mc = Minecraft.func_71410_x();
			WorldServer overworld = server.func_71218_a(0);
			WorldClient world = new WorldClient(null, new WorldInfo(overworld.func_72912_H().func_76066_a()), DimensionType.OVERWORLD.func_186070_d());
			GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Client".getBytes(StandardCharsets.UTF_8)), "Client");
			mc.func_71403_a(world);
			mc.field_71439_g = new EntityPlayerSP(mc, world, profile);
			world.func_72838_d(mc.field_71439_g);
			serverPlayer = ServerLauncher.connectPlayer("Client");
		}
		return serverPlayer;
	}
	
	public static EntityPlayerSP player()
	{
		join();
		return Minecraft.func_71410_x().field_71439_g;
	}
	
	/**
	 * One client tick as the game's loop runs it: ClientTickEvent START, the open screen's update,
	 * ClientTickEvent END; then a server tick takes in what the client sent.
	 */
	public static void clientTick()
	{
		Minecraft mc = Minecraft.func_71410_x();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if(mc.field_71462_r != null)
			mc.field_71462_r.func_73876_c();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		serverTick(1);
	}
	
	/**
	 * The game draws the open screen once a frame, with the mouse where it is.
	 */
	public static void frame(int mouseX, int mouseY)
	{
		Minecraft.func_71410_x().field_71462_r.func_73863_a(mouseX, mouseY, 0F);
	}
	
	/**
	 * A mouse button goes down at the place on the open screen, as the game's input handling
	 * passes it on; then a server tick takes in what the client sent.
	 */
	public static void click(int x, int y, int button)
	{
		mouse("func_73864_a", x, y, button);
		serverTick(1);
	}
	
	public static void release(int x, int y, int button)
	{
		mouse("func_146286_b", x, y, button);
		serverTick(1);
	}
	
	private static void mouse(String handler, int x, int y, int button)
	{
		GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
		try
		{
			Method method = GuiScreen.class.getDeclaredMethod(handler, int.class, int.class, int.class);
			method.setAccessible(true);
			method.invoke(screen, x, y, button);
		} catch(InvocationTargetException e)
		{
			throw new IllegalStateException(e.getCause());
		} catch(ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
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
