/*
 * Ticker whose loop is paced by a Timer built with 60 and sleeps 8 ms per pass. Each tick calls
 * update60 on the player data of every player in the current server's player list. A tick is
 * skipped when no server is set.
 */
package tk.galdario.terraria.common.data.server;

import com.galdario.hammercore.lib.zlib.utils.Timer;

import java.util.ConcurrentModificationException;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerList;

import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.utils.Java;

public class UPSThreadPlayerTick
		extends UPSThread
{
	public UPSThreadPlayerTick()
	{
		super(new Timer(60.0F));
		sleepTime = 8L;
	}

	@Override
	protected void tick()
	{
		try
		{
			MinecraftServer server = getCurrentServer();
			if(server != null)
			{
				PlayerList list = server.func_184103_al();
				List<EntityPlayerMP> players = list.func_181057_v();
				for(int i = 0; i < players.size(); ++i)
				{
					EntityPlayerMP mp = players.get(i);
					// Player data is looked up afresh for each player on every tick.
					PlayerDataTC pd = PlayerDataTC.get(mp);
					pd.update60();
				}
			}
		} catch(ConcurrentModificationException ignored)
		{

		} catch(Throwable err)
		{
			// A ConcurrentModificationException ends only this tick, silently; any other error is
			// printed here and the loop goes on to the next tick.
			Java.out.println("Failed to update server on a 60-TPS player tick thread (this should not affect your game stability, but some ticking parts may stop working until the issue is resolved):");
			err.printStackTrace();
		}
	}
}
