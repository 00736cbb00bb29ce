// Stand-in for Forge (Minecraft Forge for 1.12.2): the loader that does the host's part, what the mod loader and a dedicated server do.
package net.minecraftforge.fml.server;

import com.galdario.hammercore.annotations.AtTESR;
import com.galdario.hammercore.event.PlayerLoadReadyEvent;
import com.galdario.lux.client.ClientLightManager;
import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import mezz.jei.JeiStarter;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiDownloadTerrain;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldType;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLEvent;
import net.minecraftforge.fml.common.event.FMLFingerprintViolationEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.thread.SidedThreadGroups;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.config.Configurator;

/**
 * Loads one mod and runs a server for it, as the mod loader and a dedicated server would. Run as
 * a program it loads the mod named on the command line, starts the server, ticks it 20 times a
 * second and runs each line of standard input as a command from the console until "stop" or the
 * end of input. The static calls do the same steps one by one for tests; everything that touches
 * the server runs on the server's own thread, and the calls wait for it.
 */
public class ServerLauncher
{
	private static final Logger LOG = LogManager.getLogger("FML");
	
	private static Object mod;
	private static ModContainer container;
	private static final List<Method> eventHandlers = new ArrayList<>();
	private static MinecraftServer server;
	private static ServerCommands commands;
	private static ScheduledExecutorService serverThread;
	private static Thread serverThreadInstance;
	private static GameType gameType = GameType.SURVIVAL;
	
	public static void main(String[] args) throws IOException
	{
		String modClass = null;
		boolean client = false;
		File world = new File("world");
		long seed = new Random().nextLong();
		String options = "";
		for(int i = 0; i < args.length; ++i)
			if(args[i].equals("--client"))
				client = true;
			else if(args[i].equals("--world") && i + 1 < args.length)
				world = new File(args[++i]);
			else if(args[i].equals("--seed") && i + 1 < args.length)
				seed = Long.parseLong(args[++i]);
			else if(args[i].equals("--options") && i + 1 < args.length)
				options = args[++i];
			else if(args[i].equals("--gamemode") && i + 1 < args.length)
				gameType = GameType.valueOf(args[++i].toUpperCase(Locale.ROOT));
			else
				modClass = args[i];
		if(modClass == null)
		{
			System.err.println("Usage: ServerLauncher <mod class> [--client] [--world <save folder>] [--seed <number>] [--options <generator options>] [--gamemode <survival|creative|adventure|spectator>]");
			System.exit(2);
		}
		Configurator.setRootLevel(Level.INFO);
		long start = System.nanoTime();
		loadMod(modClass, client);
		if(client)
			showTitleScreen();
		startServer(world, seed, options);
		if(client)
		{
			joinClient("Player");
			LOG.info("The client ticks with the server: ClientTickEvent START, the screen's update, ClientTickEvent END; then a frame: RenderWorldLastEvent, RenderGameOverlayEvent Pre/Post of each element, the screen drawn between DrawScreenEvent Pre and Post");
		}
		LOG.info("Done ({}s)! Type a command, or stop to end.", String.format("%.3f", (System.nanoTime() - start) / 1.0E9D));
		boolean withClient = client;
		serverThread.scheduleAtFixedRate(() -> tickOrCrash(withClient), 50L, 50L, TimeUnit.MILLISECONDS);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while((line = in.readLine()) != null)
		{
			line = line.trim();
			if(line.equals("stop") || line.equals("/stop"))
				break;
			if(!line.isEmpty() && !(client && runClientCommand(line)))
				runConsoleCommand(line);
		}
		LOG.info("Stopping the server");
		stop();
		System.exit(0);
	}
	
	/**
	 * A server tick, and with a client the client's tick and a frame after it, as the game's
	 * loop runs them; a crash stops the server and ends the program.
	 */
	private static void tickOrCrash(boolean client)
	{
		if(server == null)
			return;
		try
		{
			server.func_71217_p();
			syncClient();
			if(client)
			{
				clientTick();
				frame(0, 0);
				logScreen();
			}
		} catch(Throwable t)
		{
			LOG.fatal("Encountered an unexpected exception", t);
			try
			{
				stopOnServerThread();
			} finally
			{
				System.exit(1);
			}
		}
	}
	
	// Loading the mod
	
	/**
	 * Loads the mod of the given @Mod class on the side asked for (the client side makes its
	 * proxy the client one), sending it the lifecycle events up to load complete. Returns the
	 * mod's instance.
	 */
	public static Object loadMod(String modClassName, boolean client)
	{
		if(mod != null)
			throw new IllegalStateException("A mod is loaded already");
		Side side = client ? Side.CLIENT : Side.SERVER;
		FMLCommonHandler.instance().setSide(side);
		registerGameObjects();
		try
		{
			Class<?> modClass = Class.forName(modClassName);
			Mod info = modClass.getAnnotation(Mod.class);
			if(info == null)
				throw new IllegalArgumentException(modClassName + " is not marked @Mod");
			for(String dependency : info.dependencies().split(";"))
				if(dependency.startsWith("required"))
					Loader.instance().addMod(new LoadedMod(dependency.substring(dependency.indexOf(':') + 1).split("@")[0]));
			// The optional mods whose stand-ins the build holds are in the mods folder too.
			for(String optional : new String[] { "jei", "lux", "mccue" })
				Loader.instance().addMod(new LoadedMod(optional));
			container = new LoadedMod(info.modid());
			Loader.instance().addMod(container);
			ASMDataTable asmData = new ASMDataTable();
			List<Class<?>> classes = ModDiscoverer.discover(modClass, asmData);
			LOG.info("Found {} classes of mod {}", classes.size(), info.modid());
			for(Method m : modClass.getDeclaredMethods())
				if(m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1 && FMLEvent.class.isAssignableFrom(m.getParameterTypes()[0]))
				{
					m.setAccessible(true);
					eventHandlers.add(m);
				}
			
			mod = modClass.getDeclaredConstructor().newInstance();
			// The build is not signed, so no certificate matches the fingerprint the mod expects.
			if(!info.certificateFingerprint().isEmpty())
				send(new FMLFingerprintViolationEvent());
			for(Class<?> c : classes)
				injectProxies(c, side);
			for(Class<?> c : classes)
			{
				Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
				if(subscriber != null && Arrays.asList(subscriber.value()).contains(side) && (subscriber.modid().isEmpty() || subscriber.modid().equals(info.modid())))
					MinecraftForge.EVENT_BUS.register(c);
			}
			for(Class<?> c : classes)
				injectInstance(c, info.modid());
			send(new FMLConstructionEvent());
			
			for(Class<?> c : classes)
				CapabilityManager.INSTANCE.injectCapabilities(c);
			File configDir = new File("config");
			configDir.mkdirs();
			send(new FMLPreInitializationEvent(asmData, configDir, info.modid()));
			send(new FMLInitializationEvent());
			if(side == Side.CLIENT)
				for(Class<?> c : classes)
					bindAnnotatedRenderer(c);
			send(new FMLPostInitializationEvent());
			send(new FMLLoadCompleteEvent());
			if(side == Side.CLIENT)
			{
				// lux gathers its lights each frame; JEI starts once the client has loaded.
				MinecraftForge.EVENT_BUS.register(ClientLightManager.class);
				JeiStarter.start(asmData);
			}
			return mod;
		} catch(ReflectiveOperationException e)
		{
			throw new IllegalStateException("Can't load mod " + modClassName, e);
		}
	}
	
	/**
	 * HammerCore's part on the client: a tile renderer marked @AtTESR is bound to its tile class.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void bindAnnotatedRenderer(Class<?> c) throws ReflectiveOperationException
	{
		AtTESR at = c.getAnnotation(AtTESR.class);
		if(at != null)
			ClientRegistry.bindTileEntitySpecialRenderer((Class) at.value(), (TileEntitySpecialRenderer) c.getDeclaredConstructor().newInstance());
	}
	
	/**
	 * The game's blocks and items go into Forge's registries first, as the game registers them
	 * before any mod.
	 */
	private static void registerGameObjects()
	{
		try
		{
			for(Field f : Blocks.class.getFields())
				if(Modifier.isStatic(f.getModifiers()) && Block.class.isAssignableFrom(f.getType()))
					ForgeRegistries.BLOCKS.register((Block) f.get(null));
			for(Field f : Items.class.getFields())
				if(Modifier.isStatic(f.getModifiers()) && Item.class.isAssignableFrom(f.getType()))
					ForgeRegistries.ITEMS.register((Item) f.get(null));
		} catch(IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}
	
	private static void injectProxies(Class<?> c, Side side) throws ReflectiveOperationException
	{
		for(Field f : c.getDeclaredFields())
		{
			SidedProxy proxy = f.getAnnotation(SidedProxy.class);
			if(proxy == null || !Modifier.isStatic(f.getModifiers()))
				continue;
			String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
			EnumHelper.setFailsafeFieldValue(f, null, Class.forName(name, true, c.getClassLoader()).getDeclaredConstructor().newInstance());
		}
	}
	
	private static void injectInstance(Class<?> c, String modid) throws ReflectiveOperationException
	{
		for(Field f : c.getDeclaredFields())
		{
			Mod.Instance instance = f.getAnnotation(Mod.Instance.class);
			if(instance != null && Modifier.isStatic(f.getModifiers()) && (instance.value().isEmpty() || instance.value().equals(modid)))
				EnumHelper.setFailsafeFieldValue(f, null, mod);
		}
	}
	
	/**
	 * Calls the mod's @Mod.EventHandler methods for the event, with the mod as the active one.
	 */
	private static void send(FMLEvent event)
	{
		Loader.instance().setActiveModContainer(container);
		try
		{
			for(Method m : eventHandlers)
				if(m.getParameterTypes()[0].isInstance(event))
					m.invoke(mod, event);
		} catch(InvocationTargetException e)
		{
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if(cause instanceof Error)
				throw (Error) cause;
			throw new IllegalStateException("Mod " + container.getModId() + " failed on " + event.getClass().getSimpleName(), cause);
		} catch(IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		} finally
		{
			Loader.instance().setActiveModContainer(null);
		}
	}
	
	// The server
	
	/**
	 * Runs the task on the server's thread and waits for its result; on that thread it runs at
	 * once.
	 */
	public static <T> T onServer(Callable<T> task)
	{
		if(serverThread == null)
			throw new IllegalStateException("The server is not running");
		if(Thread.currentThread() == serverThreadInstance)
			try
			{
				return task.call();
			} catch(RuntimeException e)
			{
				throw e;
			} catch(Exception e)
			{
				throw new IllegalStateException(e);
			}
		try
		{
			return serverThread.submit(task).get();
		} catch(ExecutionException e)
		{
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if(cause instanceof Error)
				throw (Error) cause;
			throw new IllegalStateException(cause);
		} catch(InterruptedException e)
		{
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * Starts the server with its overworld in the given save folder (made by the world type in
	 * slot 0 with the generator options given, unless the save exists), then sends server
	 * starting, whose commands become the server's, and started.
	 */
	public static MinecraftServer startServer(File saveFolder, long seed, String generatorOptions)
	{
		if(mod == null)
			throw new IllegalStateException("No mod is loaded");
		if(server != null)
			throw new IllegalStateException("The server runs already");
		serverThread = Executors.newSingleThreadScheduledExecutor(runnable -> {
			Thread thread = new Thread(SidedThreadGroups.SERVER, runnable, "Server thread");
			thread.setDaemon(true);
			serverThreadInstance = thread;
			return thread;
		});
		return onServer(() -> {
			File folder = saveFolder.getAbsoluteFile();
			LOG.info("Preparing level \"{}\"", folder);
			server = new MinecraftServer(folder.getParentFile());
			FMLCommonHandler.instance().setMinecraftServerInstance(server);
			server.func_71247_a(folder.getName(), seed, WorldType.field_77139_a[0], generatorOptions);
			commands = new ServerCommands();
			FMLServerStartingEvent starting = new FMLServerStartingEvent(server);
			send(starting);
			starting.getCommands().forEach(commands::register);
			send(new FMLServerStartedEvent());
			return server;
		});
	}
	
	public static MinecraftServer getServer()
	{
		return server;
	}
	
	/**
	 * Runs the given number of server ticks.
	 */
	public static void tick(int ticks)
	{
		onServer(() -> {
			for(int i = 0; i < ticks; ++i)
			{
				server.func_71217_p();
				syncClient();
			}
			return null;
		});
	}
	
	/**
	 * The game mode of the players who join from now on (survival unless set).
	 */
	public static void setGameType(GameType type)
	{
		gameType = type;
	}
	
	/**
	 * A player of the given name joins with a connection (that carries nothing): its file is read
	 * (PlayerEvent.LoadFromFile), it is put into the overworld (at the spawn point when it has no
	 * file) in the game mode set, then PlayerLoggedInEvent and HammerCore's PlayerLoadReadyEvent
	 * are sent.
	 */
	public static EntityPlayerMP connectPlayer(String name)
	{
		return onServer(() -> {
			WorldServer world = server.func_71218_a(0);
			EntityPlayerMP player = new EntityPlayerMP(server, world, profile(name), new PlayerInteractionManager(world));
			player.field_71135_a = new NetHandlerPlayServer(new NetworkManager());
			BlockPos spawn = world.field_73011_w.getRandomizedSpawnPoint();
			player.func_70012_b(spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D, 0.0F, 0.0F);
			server.func_184103_al().func_72380_a(player);
			player.func_71033_a(gameType);
			server.func_184103_al().func_72377_c(player);
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
			MinecraftForge.EVENT_BUS.post(new PlayerLoadReadyEvent(player));
			LOG.info("{} joined the game", name);
			return player;
		});
	}
	
	/**
	 * The profile a player of the name has on this server, which checks no accounts.
	 */
	public static GameProfile profile(String name)
	{
		return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
	}
	
	/**
	 * The player leaves: PlayerLoggedOutEvent, its file is written, it is taken out of its world.
	 */
	public static void disconnectPlayer(EntityPlayerMP player)
	{
		onServer(() -> {
			server.func_184103_al().func_72367_e(player);
			LOG.info("{} left the game", player.func_70005_c_());
			return null;
		});
	}
	
	/**
	 * Runs the line as a command of the sender (a player, or the server for its console); 1 when
	 * it ran through, else 0.
	 */
	public static int runCommand(ICommandSender sender, String line)
	{
		return onServer(() -> commands.execute(server, sender, line));
	}
	
	public static int runConsoleCommand(String line)
	{
		return runCommand(server, line);
	}
	
	/**
	 * Stops the server: server stopping is sent, the players are saved and leave, the worlds are
	 * saved, then server stopped is sent and the server's thread ends.
	 */
	public static void stop()
	{
		if(server == null)
			return;
		onServer(() -> {
			stopOnServerThread();
			return null;
		});
		serverThread.shutdownNow();
		try
		{
			serverThread.awaitTermination(10L, TimeUnit.SECONDS);
		} catch(InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		serverThread = null;
		serverThreadInstance = null;
	}
	
	// The client
	
	/**
	 * The client's server player whose death the client was last shown.
	 */
	private static EntityPlayerMP diedLast;
	private static GuiScreen loggedScreen;
	
	/**
	 * The client shows its title screen and draws it, as the game does once it has loaded.
	 */
	public static void showTitleScreen()
	{
		Minecraft.func_71410_x().func_147108_a(new GuiMainMenu());
		frame(0, 0);
		logScreen();
	}
	
	private static void logScreen()
	{
		GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
		if(screen != loggedScreen)
			LOG.info("The client shows {}", screen != null ? screen.getClass().getName() : "no screen");
		loggedScreen = screen;
	}
	
	/**
	 * The client joins the server as a client joins its integrated server: while the terrain
	 * screen shows it gets its copy of the overworld and its player, the server takes in the
	 * player of the same profile (connectPlayer), and the screen closes. Returns the server's
	 * player.
	 */
	public static EntityPlayerMP joinClient(String name)
	{
		Minecraft mc = Minecraft.func_71410_x();
		mc.func_147108_a(new GuiDownloadTerrain());
		WorldServer overworld = server.func_71218_a(0);
		WorldClient world = new WorldClient(null, new WorldInfo(overworld.func_72912_H().func_76066_a()), DimensionType.OVERWORLD.func_186070_d());
		world.joinServerWorld(overworld);
		mc.func_71403_a(world);
		mc.field_71439_g = new EntityPlayerSP(mc, world, profile(name));
		world.func_72838_d(mc.field_71439_g);
		EntityPlayerMP player = connectPlayer(name);
		onServer(() -> {
			syncClient();
			return null;
		});
		mc.func_147108_a(null);
		logScreen();
		return player;
	}
	
	/**
	 * What the server sends the client of its own player after a tick, as the game's packets
	 * carry it: place, health and max health, abilities, and the death screen when that player has
	 * died.
	 */
	private static void syncClient()
	{
		EntityPlayerSP client = Minecraft.func_71410_x().field_71439_g;
		if(FMLCommonHandler.instance().getSide() != Side.CLIENT || client == null || server == null)
			return;
		EntityPlayerMP player = server.func_184103_al().func_177451_a(client.func_110124_au());
		if(player == null)
			return;
		client.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b());
		client.func_70606_j(player.func_110143_aJ());
		client.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
		client.field_71075_bZ.field_75098_d = player.field_71075_bZ.field_75098_d;
		client.field_71075_bZ.field_75100_b = player.field_71075_bZ.field_75100_b;
		client.field_71075_bZ.field_75102_a = player.field_71075_bZ.field_75102_a;
		client.field_71075_bZ.field_75101_c = player.field_71075_bZ.field_75101_c;
		if(player.func_110143_aJ() <= 0.0F && diedLast != player)
		{
			diedLast = player;
			Minecraft.func_71410_x().func_147108_a(new GuiGameOver(null));
		}
	}
	
	/**
	 * One tick of the client (Minecraft's runTick).
	 */
	public static void clientTick()
	{
		Minecraft.func_71410_x().func_71407_l();
	}
	
	/**
	 * One frame as the game draws it, drawing nothing: with a world, RenderWorldLastEvent and the
	 * in-game overlay's events; then the open screen, with the mouse at the place given, between
	 * DrawScreenEvent Pre and Post.
	 */
	public static void frame(int mouseX, int mouseY)
	{
		Minecraft mc = Minecraft.func_71410_x();
		float partialTicks = mc.func_184121_ak();
		if(mc.field_71441_e != null)
		{
			MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partialTicks));
			mc.field_71456_v.func_175180_a(partialTicks);
		}
		GuiScreen screen = mc.field_71462_r;
		if(screen != null && !MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Pre(screen)))
		{
			screen.func_73863_a(mouseX, mouseY, partialTicks);
			MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Post(screen));
		}
	}
	
	/**
	 * A mouse button goes down at the place on the open screen, as the game's input handling
	 * passes it on.
	 */
	public static void click(int mouseX, int mouseY, int button)
	{
		mouse("func_73864_a", mouseX, mouseY, button);
	}
	
	public static void release(int mouseX, int mouseY, int button)
	{
		mouse("func_146286_b", mouseX, mouseY, button);
	}
	
	/**
	 * The mouse moves to the place with the button held down.
	 */
	public static void drag(int mouseX, int mouseY, int button)
	{
		mouse("func_146273_a", mouseX, mouseY, button, 0L);
	}
	
	private static void mouse(String handler, Object... args)
	{
		try
		{
			Class<?>[] types = { int.class, int.class, int.class, long.class };
			Method method = GuiScreen.class.getDeclaredMethod(handler, Arrays.copyOf(types, args.length));
			method.setAccessible(true);
			method.invoke(Minecraft.func_71410_x().field_71462_r, args);
		} catch(InvocationTargetException e)
		{
			throw new IllegalStateException(e.getCause());
		} catch(ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * Runs the line on the client when it names one of the client's commands, as the game runs a
	 * client command typed in chat; false when it is for the server.
	 */
	public static boolean runClientCommand(String line)
	{
		return onServer(() -> ClientCommandHandler.instance.func_71556_a(Minecraft.func_71410_x().field_71439_g, line) == 1);
	}
	
	private static void stopOnServerThread()
	{
		send(new FMLServerStoppingEvent());
		LOG.info("Saving players and worlds");
		server.func_71260_j();
		send(new FMLServerStoppedEvent());
		FMLCommonHandler.instance().setMinecraftServerInstance(null);
		server = null;
		commands = null;
	}
	
	private static final class LoadedMod implements ModContainer
	{
		private final String modId;
		
		LoadedMod(String modId)
		{
			this.modId = modId;
		}
		
		@Override
		public String getModId()
		{
			return modId;
		}
	}
}
