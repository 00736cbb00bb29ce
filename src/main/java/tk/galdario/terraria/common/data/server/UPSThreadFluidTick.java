/*
 * Ticker whose loop is paced by a Timer built with 60. On each tick it walks the server's worlds
 * that are cubic-chunks servers, takes the cubes listed as watched for each world's dimension and
 * runs the per-cube fluid update on every one of them that is loaded. The watched-cube map is
 * locked while its list is read.
 */
package tk.galdario.terraria.common.data.server;

import com.galdario.hammercore.lib.zlib.utils.Timer;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorldServer;

import java.util.ConcurrentModificationException;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

import tk.galdario.terraria.common.data.world.DataEvents;
import tk.galdario.terraria.common.data.world.cube.CubeDataTC;
import tk.galdario.terraria.utils.Java;

public class UPSThreadFluidTick
		extends UPSThread
{
	public UPSThreadFluidTick()
	{
		super(new Timer(60.0f));
		// 8 ms pause between loop passes.
		sleepTime = 8L;
	}

	@Override
	protected void tick()
	{
		try
		{
			MinecraftServer serv = getCurrentServer();
			if(serv != null)
			{
				for(WorldServer world : serv.field_71305_c)
					if(world instanceof ICubicWorldServer)
					{
						ICubicWorldServer ws = (ICubicWorldServer) world;
						// Holds the watched-cube map's lock while walking a list, so other code
						// locking the same map cannot change it mid-walk.
						synchronized(DataEvents.watchedCubes)
						{
							List<CubePos> cubes = DataEvents.watchedCubes.get(world.field_73011_w.getDimension());
							// Dimensions with no watched cubes are skipped.
							if(cubes != null)
								for(int i = 0; i < cubes.size(); ++i)
								{
									CubePos cpos = cubes.get(i);
									ICube cube = ws.getCubeCache().getLoadedCube(cpos);
									// Watched cubes that are not loaded are skipped.
									if(cube != null)
										CubeDataTC.get(cube).fluids().update60();
								}
						}
					}
			}
		} catch(ConcurrentModificationException ignored)
		{

		} catch(Throwable err)
		{
			// A ConcurrentModificationException ends only this tick, silently; any other throwable
			// is logged here. Neither escapes tick, so the loop keeps running.
			Java.out.println("Failed to update server on a 60-TPS fluid tick thread (this should not affect your game stability, but some ticking parts may stop working until the issue is resolved):");
			err.printStackTrace();
		}
	}
}
