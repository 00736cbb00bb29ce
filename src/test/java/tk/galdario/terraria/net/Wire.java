package tk.galdario.terraria.net;

import com.galdario.hammercore.net.HCNet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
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
