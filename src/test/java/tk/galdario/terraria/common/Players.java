package tk.galdario.terraria.common;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.server.ServerLauncher;

import tk.galdario.terraria.TestHost;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.net.key.PacketKeyState;

/**
 * The host's calls these tests need besides TestHost: a player of these tests standing on a floor
 * in their region, leaving and joining again, and a packet from that player's client.
 */
public class Players
{
	/**
	 * A new player on a floor of dirt at the given place, its data ticked once.
	 */
	public static EntityPlayerMP at(int x, int y, int z)
	{
		EntityPlayerMP player = TestHost.player();
		TestHost.run(() -> {
			BlockPos pos = new BlockPos(x, y, z);
			for(BlockPos floor : BlockPos.func_177980_a(pos.func_177982_a(-2, -1, -2), pos.func_177982_a(2, -1, 2)))
				TestHost.world().func_175656_a(floor, Blocks.field_150346_d.func_176223_P());
			player.func_70634_a(x + .5, y, z + .5);
		});
		TestHost.tick(1);
		return player;
	}
	
	public static PlayerDataTC data(EntityPlayerMP player)
	{
		return TestHost.onServer(() -> PlayerDataTC.get(player));
	}
	
	public static void leave(EntityPlayerMP player)
	{
		ServerLauncher.disconnectPlayer(player);
	}
	
	public static EntityPlayerMP rejoin(EntityPlayerMP player)
	{
		return ServerLauncher.connectPlayer(player.func_70005_c_());
	}
	
	/**
	 * The player's client presses and releases the mod's key of that id.
	 */
	public static void press(EntityPlayerMP player, String key)
	{
		TestHost.fromClient(player, new PacketKeyState(new ResourceLocation("terraria", key), true));
		TestHost.fromClient(player, new PacketKeyState(new ResourceLocation("terraria", key), false));
	}
	
}
