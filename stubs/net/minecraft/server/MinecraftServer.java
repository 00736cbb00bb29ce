// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.server;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import javax.annotation.Nullable;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldType;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.SaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A server: its worlds by dimension, its player list, its tick counter and the tasks handed to
 * its thread. Every 900 ticks it saves its players and worlds. As a command sender it is the
 * console, which prints what it is sent.
 */
public class MinecraftServer implements ICommandSender
{
	public WorldServer[] field_71305_c = new WorldServer[0];
	private final Map<Integer, WorldServer> worldsByDimension = new TreeMap<>();
	private final File field_71308_o;
	private final PlayerList field_71318_t;
	private final Queue<FutureTask<?>> field_175589_i = new ArrayDeque<>();
	private Thread field_175590_aa;
	private int field_71315_w;
	
	/**
	 * A server keeping its saves in the given folder; the thread that makes it is its thread
	 * until it ticks on another.
	 */
	public MinecraftServer(File anvilFile)
	{
		this.field_71308_o = anvilFile;
		this.field_71318_t = new PlayerList(this);
		this.field_175590_aa = Thread.currentThread();
	}
	
	/**
	 * Makes the overworld of the save: a world of the given type and generator options whose
	 * provider the DimensionType of dimension 0 names. A save that exists keeps its own seed,
	 * type, options and times.
	 */
	public void func_71247_a(String saveName, long seed, WorldType type, String generatorOptions)
	{
		ISaveHandler saveHandler = new SaveHandler(field_71308_o, saveName);
		WorldInfo info = saveHandler.func_75757_d();
		if(info == null)
			info = new WorldInfo(seed, type, generatorOptions);
		WorldServer overworld = new WorldServer(this, saveHandler, info, 0);
		worldsByDimension.put(0, overworld);
		field_71305_c = worldsByDimension.values().toArray(new WorldServer[0]);
		overworld.func_175643_b();
	}
	
	@Nullable
	public WorldServer func_71218_a(int dimension)
	{
		return worldsByDimension.get(dimension);
	}
	
	public PlayerList func_184103_al()
	{
		return field_71318_t;
	}
	
	// Ticks
	
	/**
	 * One server tick, run on the calling thread, which becomes the server's thread, between
	 * ServerTickEvent START and END.
	 */
	public void func_71217_p()
	{
		field_175590_aa = Thread.currentThread();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		++field_71315_w;
		func_71190_q();
		if(field_71315_w % 900 == 0)
		{
			field_71318_t.func_72389_g();
			func_71267_a(true);
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
	
	/**
	 * Saves each world.
	 */
	public void func_71267_a(boolean isSilent)
	{
		for(WorldServer world : field_71305_c)
			world.saveWorld();
	}
	
	/**
	 * Saves the players, takes them off the server, then saves the worlds.
	 */
	public void func_71260_j()
	{
		field_71318_t.func_72389_g();
		field_71318_t.func_72392_r();
		func_71267_a(false);
	}
	
	/**
	 * Runs the tasks handed in from other threads, then ticks each world (time, entities, tile
	 * entities) between its WorldTickEvent START and END.
	 */
	public void func_71190_q()
	{
		List<FutureTask<?>> tasks;
		synchronized(field_175589_i)
		{
			tasks = new ArrayList<>(field_175589_i);
			field_175589_i.clear();
		}
		for(FutureTask<?> task : tasks)
		{
			task.run();
			try
			{
				task.get();
			} catch(ExecutionException | InterruptedException e)
			{
				System.err.println("Error executing task");
				e.printStackTrace();
			}
		}
		for(WorldServer world : field_71305_c)
		{
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
			world.func_72835_b();
			world.func_72939_s();
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
		}
	}
	
	public boolean func_152345_ab()
	{
		return Thread.currentThread() == field_175590_aa;
	}
	
	/**
	 * Runs the task now on the server's thread, or on its next tick when called from another.
	 */
	public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule)
	{
		if(!func_152345_ab())
		{
			ListenableFutureTask<Object> task = ListenableFutureTask.create(Executors.callable(runnableToSchedule));
			synchronized(field_175589_i)
			{
				field_175589_i.add(task);
			}
			return task;
		}
		try
		{
			runnableToSchedule.run();
			return Futures.immediateFuture(null);
		} catch(RuntimeException e)
		{
			return Futures.immediateFailedFuture(e);
		}
	}
	
	// The console as a command sender
	
	public String func_70005_c_()
	{
		return "Server";
	}
	
	public void func_145747_a(ITextComponent component)
	{
		System.out.println(component.func_150260_c());
	}
	
	public boolean func_70003_b(int permLevel, String commandName)
	{
		return true;
	}
	
	public World func_130014_f_()
	{
		return func_71218_a(0);
	}
	
	public Vec3d func_174791_d()
	{
		return Vec3d.field_186680_a;
	}
	
	public MinecraftServer func_184102_h()
	{
		return this;
	}
}
