// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.resources.data.MetadataSerializer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * The one client, as plain data with no window: the player, world and screen are set by whoever
 * drives it, and everything that draws does nothing.
 */
public class Minecraft
{
	private static Minecraft instance;
	
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	public final GameSettings field_71474_y = new GameSettings();
	public final FontRenderer field_71466_p = new FontRenderer();
	public final Profiler field_71424_I = new Profiler();
	public final GuiIngame field_71456_v = new GuiIngame(this);
	public final EntityRenderer field_71460_t = new EntityRenderer(this);
	public EntityPlayerSP field_71439_g;
	public WorldClient field_71441_e;
	public GuiScreen field_71462_r;
	public RayTraceResult field_71476_x;
	private boolean isGamePaused;
	private volatile boolean running = true;
	private float renderPartialTicks;
	
	private final TextureManager renderEngine = new TextureManager();
	private final TextureMap textureMapBlocks = new TextureMap("textures");
	private final MetadataSerializer metadataSerializer = new MetadataSerializer();
	private final IResourceManager resourceManager = new SimpleReloadableResourceManager(metadataSerializer);
	private final SoundHandler soundHandler = new SoundHandler();
	private final ModelManager modelManager = new ModelManager(textureMapBlocks);
	private final RenderItem renderItem = new RenderItem(new ItemModelMesher(modelManager));
	private final RenderManager renderManager = new RenderManager();
	private final BlockRendererDispatcher blockRenderDispatcher = new BlockRendererDispatcher(new BlockModelShapes(modelManager));
	private final BlockColors blockColors = new BlockColors();
	private final ItemColors itemColors = new ItemColors();
	
	private Minecraft()
	{
		renderManager.field_78733_k = field_71474_y;
	}
	
	public static synchronized Minecraft func_71410_x()
	{
		if(instance == null)
			instance = new Minecraft();
		return instance;
	}
	
	/**
	 * Shows a screen (null for none). The screen is first offered to GuiOpenEvent listeners, which
	 * may replace it or cancel the change; the new screen then gets the scaled size and its
	 * initGui.
	 */
	public void func_147108_a(GuiScreen guiScreenIn)
	{
		GuiOpenEvent event = new GuiOpenEvent(guiScreenIn);
		if(MinecraftForge.EVENT_BUS.post(event))
			return;
		guiScreenIn = event.getGui();
		GuiScreen old = this.field_71462_r;
		if(old != null && guiScreenIn != old)
			old.func_146281_b();
		this.field_71462_r = guiScreenIn;
		if(guiScreenIn != null)
		{
			ScaledResolution res = new ScaledResolution(this);
			guiScreenIn.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
		}
	}
	
	/**
	 * Leaves the world shown (null for none); with no world the client has no player either.
	 */
	public void func_71403_a(WorldClient worldClientIn)
	{
		if(this.field_71441_e != null && this.field_71441_e != worldClientIn)
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(this.field_71441_e));
		this.field_71441_e = worldClientIn;
		if(worldClientIn == null)
		{
			this.field_71439_g = null;
			this.field_71476_x = null;
		}
	}
	
	/**
	 * One tick of the client, as the game's loop runs it: ClientTickEvent START, the open screen's
	 * update, ClientTickEvent END.
	 */
	public void func_71407_l()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if(this.field_71462_r != null)
			this.field_71462_r.func_73876_c();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}
	
	/**
	 * Asks the client to stop; there is no game loop here to end.
	 */
	public void func_71400_g()
	{
		this.running = false;
	}
	
	/**
	 * Runs the task at once: everything here runs on the one thread.
	 */
	public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule)
	{
		runnableToSchedule.run();
		return Futures.immediateFuture(null);
	}
	
	public Entity func_175606_aa()
	{
		return field_71439_g;
	}
	
	public float func_184121_ak()
	{
		return renderPartialTicks;
	}
	
	public boolean func_147113_T()
	{
		return isGamePaused;
	}
	
	public static boolean func_71379_u()
	{
		return false;
	}
	
	public TextureManager func_110434_K()
	{
		return renderEngine;
	}
	
	public TextureMap func_147117_R()
	{
		return textureMapBlocks;
	}
	
	public IResourceManager func_110442_L()
	{
		return resourceManager;
	}
	
	public SoundHandler func_147118_V()
	{
		return soundHandler;
	}
	
	public RenderItem func_175599_af()
	{
		return renderItem;
	}
	
	public RenderManager func_175598_ae()
	{
		return renderManager;
	}
	
	public BlockRendererDispatcher func_175602_ab()
	{
		return blockRenderDispatcher;
	}
	
	public BlockColors func_184125_al()
	{
		return blockColors;
	}
	
	public ItemColors getItemColors()
	{
		return itemColors;
	}
}
