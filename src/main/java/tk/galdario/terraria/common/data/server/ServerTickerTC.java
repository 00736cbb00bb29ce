/*
 * Runs each registered UPSThread on its own daemon thread in the server thread group while a
 * server is running. The static initializer registers the player and fluid tickers. serverStart
 * records the server, sets the shared running flag and starts one thread per registered ticker.
 * serverStop clears the flag and joins those threads. Each thread calls start, repeats whileRuns
 * until the flag turns false, then calls stop and clears its server.
 */
package tk.galdario.terraria.common.data.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.thread.SidedThreadGroups;

public class ServerTickerTC
{
	/**
	 * Read by every looping thread on each pass; volatile makes the false written by serverStop
	 * visible to them.
	 */
	private static volatile boolean serverRuns;
	private static MinecraftServer server;
	/**
	 * addUPSThread only adds to this list, so a ticker registered after serverStart runs only from
	 * the next serverStart.
	 */
	private static final List<UPSThread> ups = new ArrayList<>();
	private static final List<Thread> loopingThreads = new ArrayList<>();
	
	static
	{
		addUPSThread(new UPSThreadPlayerTick());
		addUPSThread(new UPSThreadFluidTick());
	}
	
	public static void addUPSThread(UPSThread upsThread)
	{
		ups.add(upsThread);
	}
	
	public static void serverStart(MinecraftServer server)
	{
		ServerTickerTC.server = server;
		// The flag is set before threads start; otherwise a loop could see false and exit at once.
		serverRuns = true;
		ups.forEach(ServerTickerTC::ensureStarted);
	}
	
	public static void serverStop()
	{
		server = null;
		serverRuns = false;
		// Clears the flag and waits until each loop has exited after its current pass, called stop
		// and dropped its server.
		for(Thread loopingThread : loopingThreads)
		{
			try
			{
				loopingThread.join();
			}
			catch(InterruptedException e)
			{
				// Restores the interrupt status and stops waiting; threads not yet joined are
				// still dropped from the list by the clear below.
				Thread.currentThread().interrupt();
				break;
			}
		}
		loopingThreads.clear();
	}
	
	public static void ensureStarted(final UPSThread ups)
	{
		// The server is handed over before the thread starts, so the first tick already sees it.
		ups.setCurrentServer(server);
		Thread loopingThread = SidedThreadGroups.SERVER.newThread(() ->
		{
			ups.start();
			while(serverRuns)
				ups.whileRuns();
			ups.stop();
			ups.setCurrentServer(null);
		});
		// As a daemon, the thread does not keep the JVM alive.
		loopingThread.setDaemon(true);
		// Example: "UPS#UPSThreadFluidTick#" followed by the ticker's hash code in hex.
		loopingThread.setName("UPS#" + ups.getClass().getSimpleName() + "#" + Integer.toHexString(ups.hashCode()));
		loopingThread.start();
		loopingThreads.add(loopingThread);
	}
}
