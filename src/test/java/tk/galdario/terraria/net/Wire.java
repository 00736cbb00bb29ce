package tk.galdario.terraria.net;

import com.galdario.hammercore.net.HCNet;
import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import tk.galdario.terraria.TestHost;

/**
 * The network's part for the tests: what a player's client sends arrives on the server through
 * HCNet as from that player, and packets sent to a player reach a client of that player in this
 * JVM while one is asked for.
 */
public class Wire
{
	/**
	 * Runs the task with a client in this JVM whose player has the profile, so that what is sent
	 * to that player arrives and runs on the client's side, in a new client world.
	 */
	public static void withClient(GameProfile profile, Runnable task)
	{
		withClient(profile, clientWorld(), task);
	}
	
	/**
	 * As {@link #withClient(GameProfile, Runnable)}, with the given world as the client's.
	 */
	public static void withClient(GameProfile profile, WorldClient world, Runnable task)
	{
		Side side = FMLCommonHandler.instance().getSide();
		Minecraft mc = Minecraft.func_71410_x();
		WorldClient before = mc.field_71441_e;
		EntityPlayerSP playerBefore = mc.field_71439_g;
		FMLCommonHandler.instance().setSide(Side.CLIENT);
		mc.field_71441_e = world;
		mc.field_71439_g = new EntityPlayerSP(mc, world, profile);
		try
		{
			task.run();
		} finally
		{
			mc.field_71441_e = before;
			mc.field_71439_g = playerBefore;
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
