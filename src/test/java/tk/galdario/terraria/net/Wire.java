package tk.galdario.terraria.net;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.galdario.hammercore.net.HCNet;
import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import tk.galdario.terraria.TestHost;

/**
 * The network's part for the tests: what a player's client sends arrives on the server through
 * HCNet as from that player, and packets sent to players reach a client in this JVM while one is
 * asked for.
 */
public class Wire
{
	/**
	 * The packet as the player's client sends it with HCNet.sendToServer: written to bytes, read
	 * into a new instance and run on the server with the player as sender. This thread stands for
	 * the network's thread.
	 */
	public static void fromPlayer(EntityPlayerMP player, IPacket packet)
	{
		try
		{
			Method write = HCNet.class.getDeclaredMethod("write", IPacket.class);
			Method receive = HCNet.class.getDeclaredMethod("receive", byte[].class, PacketContext.class);
			write.setAccessible(true);
			receive.setAccessible(true);
			receive.invoke(HCNet.INSTANCE, write.invoke(null, packet), new PacketContext(TestHost.boot(), player, Side.SERVER));
		} catch(InvocationTargetException e)
		{
			throw new IllegalStateException(e.getCause());
		} catch(ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * Runs the task with a client in this JVM, so that what is sent to players arrives and runs on
	 * the client's side, in a new client world.
	 */
	public static void withClient(Runnable task)
	{
		withClient(clientWorld(), task);
	}
	
	/**
	 * As {@link #withClient(Runnable)}, with the given world as the client's.
	 */
	public static void withClient(WorldClient world, Runnable task)
	{
		Side side = FMLCommonHandler.instance().getSide();
		WorldClient before = Minecraft.func_71410_x().field_71441_e;
		FMLCommonHandler.instance().setSide(Side.CLIENT);
		Minecraft.func_71410_x().field_71441_e = world;
		try
		{
			task.run();
		} finally
		{
			Minecraft.func_71410_x().field_71441_e = before;
			FMLCommonHandler.instance().setSide(side);
		}
	}
	
	/**
	 * A client's copy of the overworld, with its own world info.
	 */
	public static WorldClient clientWorld()
	{
		WorldServer world = TestHost.world();
		return new WorldClient(null, new WorldInfo(world.func_72905_C(), world.func_175624_G(), ""), new WorldProviderSurface());
	}
}
