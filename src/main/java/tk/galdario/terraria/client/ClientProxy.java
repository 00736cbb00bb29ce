package tk.galdario.terraria.client;

import com.galdario.hammercore.api.lighting.ColoredLight;
import com.galdario.hammercore.api.lighting.GatherLightsEvent;
import com.galdario.hammercore.utils.ReflectionUtil;

import java.io.File;
import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.resources.data.MetadataSerializer;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.items.IPerspectiveModelItem;
import tk.galdario.terraria.block.tiles.TilePressurePlate;
import tk.galdario.terraria.client.assets.MusicEventsTC;
import tk.galdario.terraria.client.fx.core.FXGroupRenderer;
import tk.galdario.terraria.client.gui.GuiTerrariaMainMenu;
import tk.galdario.terraria.client.gui.api.widget.WidgetCollectEvent;
import tk.galdario.terraria.client.gui.mc.GuiColoredLuxWarning;
import tk.galdario.terraria.client.gui.terra.GuiNewInventory;
import tk.galdario.terraria.client.gui.widgets.WidgetCreativeMenu;
import tk.galdario.terraria.client.model.baked.BakedOverridableModel;
import tk.galdario.terraria.client.model.entity.ModelBunny;
import tk.galdario.terraria.client.model.entity.ModelDemonEye;
import tk.galdario.terraria.client.model.entity.ModelFirefly;
import tk.galdario.terraria.client.model.entity.ModelSlime;
import tk.galdario.terraria.client.model.entity.ModelWorm;
import tk.galdario.terraria.client.render.ProjectileRendering;
import tk.galdario.terraria.client.render.entity.player.TerrariaArmorLayer;
import tk.galdario.terraria.client.render.entity.player.TerrariaRenderLayer;
import tk.galdario.terraria.client.render.entity.projectile.RenderEmpty;
import tk.galdario.terraria.client.render.entity.projectile.RenderEnchantedSword;
import tk.galdario.terraria.client.render.entity.projectile.RenderFallingStar;
import tk.galdario.terraria.client.render.entity.projectile.RenderGeneralAmmo;
import tk.galdario.terraria.client.render.entity.projectile.RenderSpaceGunLaser;
import tk.galdario.terraria.client.render.entity.projectile.RenderStarfuryStar;
import tk.galdario.terraria.client.render.item.ItemGelColor;
import tk.galdario.terraria.client.render.td.I3DAuxRender;
import tk.galdario.terraria.client.render.td.base.Element3D;
import tk.galdario.terraria.client.render.tile.TESRPressurePlate;
import tk.galdario.terraria.client.shaders.GLSLTranslucentEntity;
import tk.galdario.terraria.client.sprite.wings.WingMetadataSection;
import tk.galdario.terraria.command.CommandResetTexture;
import tk.galdario.terraria.common.CommonProxy;
import tk.galdario.terraria.common.data.DataLoaderTC;
import tk.galdario.terraria.common.data.IInternalDataAPI;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.compat.lux.ColoredLux;
import tk.galdario.terraria.entity.creatures.EntityBunny;
import tk.galdario.terraria.entity.creatures.EntityFirefly;
import tk.galdario.terraria.entity.creatures.EntityWorm;
import tk.galdario.terraria.entity.hostile.EntityDemonEye;
import tk.galdario.terraria.entity.hostile.slimes.EntityBaseSlime;
import tk.galdario.terraria.entity.projectile.EntityEnchantedSword;
import tk.galdario.terraria.entity.projectile.EntityFallingStar;
import tk.galdario.terraria.entity.projectile.EntityFireFlowerCharge;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.entity.projectile.EntitySpaceGunLaser;
import tk.galdario.terraria.entity.projectile.EntitySpark;
import tk.galdario.terraria.entity.projectile.EntityStarfuryStar;
import tk.galdario.terraria.init.ItemsTC;

/**
 * The client side of the mod. Besides what CommonProxy does, it joins the parts that only the
 * client has and that nothing else registers: the HUD, music, effects and keys on the event bus,
 * the renderers of the entities and the pressure plate, the gel colour, the player layers, the
 * wing texture section, the baked item models, the shader, the 3D overlay and the client command.
 */
@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy
{
	/**
	 * Set by HUD while the debug screen is drawn.
	 */
	public static boolean renderF3;
	
	/**
	 * Client ticks since the start; the shaders animate by it.
	 */
	public static int ticks;
	
	public static ClientConfigFile clientCfg;
	
	private static final IInternalDataAPI intern = new DataLoaderTC();
	
	private boolean luxWarningChecked;
	
	@Override
	public void construct()
	{
		super.construct();
		clientCfg = new ClientConfigFile(new File(TerrariaCraft.MOD_FOLDER, "ClientConfigs.cfg"));
	}
	
	@Override
	public void preInit()
	{
		super.preInit();
		MinecraftForge.EVENT_BUS.register(new HUD());
		MinecraftForge.EVENT_BUS.register(MusicEventsTC.class);
		MinecraftForge.EVENT_BUS.register(FXGroupRenderer.class);
		MinecraftForge.EVENT_BUS.register(KeyBindRegistry.class);
		KeyBindRegistry.init();
		ProjectileRendering.init();
		registerEntityRenderers();
		registerWingSection();
	}
	
	@Override
	public void init()
	{
		super.init();
		Minecraft mc = Minecraft.func_71410_x();
		ClientRegistry.bindTileEntitySpecialRenderer(TilePressurePlate.class, new TESRPressurePlate());
		mc.getItemColors().func_186730_a(new ItemGelColor(), ItemsTC.GEL);
		for(RenderPlayer render : mc.func_175598_ae().getSkinMap().values())
		{
			render.func_177094_a(new TerrariaRenderLayer());
			render.func_177094_a(new TerrariaArmorLayer(render));
		}
		GLSLTranslucentEntity.init();
		Element3D.register(new I3DAuxRender());
		ClientCommandHandler.instance.func_71560_a(new CommandResetTexture());
	}
	
	private static void registerEntityRenderers()
	{
		RenderingRegistry.registerEntityRenderingHandler(EntityGeneralAmmo.class, RenderGeneralAmmo::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityEnchantedSword.class, RenderEnchantedSword::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityFallingStar.class, RenderFallingStar::new);
		RenderingRegistry.registerEntityRenderingHandler(EntitySpaceGunLaser.class, RenderSpaceGunLaser::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityStarfuryStar.class, RenderStarfuryStar::new);
		// Sparks and fire flower charges show only as the particles they give off.
		RenderingRegistry.registerEntityRenderingHandler(EntitySpark.class, RenderEmpty::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityFireFlowerCharge.class, RenderEmpty::new);
		
		RenderingRegistry.registerEntityRenderingHandler(EntityBaseSlime.class, rm -> new RenderModel<>(rm, new ModelSlime(), .4F, "slime"));
		RenderingRegistry.registerEntityRenderingHandler(EntityBunny.class, rm -> new RenderModel<>(rm, new ModelBunny(), .25F, "bunny"));
		RenderingRegistry.registerEntityRenderingHandler(EntityWorm.class, rm -> new RenderModel<>(rm, new ModelWorm(), .1F, "worm"));
		RenderingRegistry.registerEntityRenderingHandler(EntityFirefly.class, rm -> new RenderModel<>(rm, new ModelFirefly(), 0F, "firefly"));
		RenderingRegistry.registerEntityRenderingHandler(EntityDemonEye.class, rm -> new RenderModel<>(rm, new ModelDemonEye(), .3F, "demon_eye"));
	}
	
	/**
	 * Lets resource .mcmeta files carry the "wings" section that WingModelBakery reads.
	 */
	private static void registerWingSection()
	{
		try
		{
			Field field = ReflectionUtil.getField(Minecraft.class, MetadataSerializer.class);
			MetadataSerializer serializer = (MetadataSerializer) field.get(Minecraft.func_71410_x());
			serializer.func_110504_a(new WingMetadataSection.Serializer(), WingMetadataSection.class);
		} catch(Throwable err)
		{
			TerrariaCraft.LOG.error("Could not register the wing metadata section", err);
		}
	}
	
	/**
	 * The data of any player the client sees: its own, or what the server sent about another.
	 */
	@Override
	public PlayerDataTC getDataForOtherPlayer(EntityPlayer player)
	{
		EntityPlayer self = Minecraft.func_71410_x().field_71439_g;
		if(player == self || self != null && player.func_110124_au().equals(self.func_110124_au()))
			return intern.getClientPlayerDataPD();
		return intern.getClientPlayerData().get(player.func_189512_bd());
	}
	
	/**
	 * A light in a client world, such as one the server sent, goes to the coloured lighting.
	 */
	@Override
	public void addLight(World world, double x, double y, double z, float r, float g, float b, float radius, long ms)
	{
		super.addLight(world, x, y, z, r, g, b, radius, ms);
		if(world != null && world.field_72995_K)
			ColoredLux.jar.getInstance().addLight(ColoredLight.builder().pos(x, y, z).color(r, g, b).radius(radius).build(), ms);
	}
	
	/**
	 * Each player in the client world gives the lights of its buffs and armor.
	 */
	@SubscribeEvent
	public void gatherLights(GatherLightsEvent e)
	{
		World world = Minecraft.func_71410_x().field_71441_e;
		if(world != null)
			for(EntityPlayer player : world.field_73010_i)
			{
				PlayerDataTC data = getDataForOtherPlayer(player);
				if(data != null)
					data.produceLights(e::add, e.getPartialTicks());
			}
	}
	
	@SubscribeEvent
	public void clientTick(TickEvent.ClientTickEvent e)
	{
		if(e.phase == TickEvent.Phase.END)
			++ticks;
	}
	
	/**
	 * A player in creative mode gets the item list on the inventory screens.
	 */
	@SubscribeEvent
	public void collectWidgets(WidgetCollectEvent e)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		if(e.getGui() instanceof GuiNewInventory && player != null && player.field_71075_bZ.field_75098_d)
			e.addWidget(new ResourceLocation("terraria", "creative_menu"), new WidgetCreativeMenu());
	}
	
	/**
	 * The first time the title screen comes up, the coloured lighting warning comes before it if
	 * there is one to show.
	 */
	@SubscribeEvent(priority = EventPriority.LOW)
	public void openGui(GuiOpenEvent e)
	{
		if(!luxWarningChecked && e.getGui() instanceof GuiTerrariaMainMenu)
		{
			luxWarningChecked = true;
			GuiColoredLuxWarning warning = ColoredLux.jar.getInstance().createWarningScreen();
			if(warning != null)
				e.setGui(warning);
		}
	}
	
	/**
	 * The models of perspective model items are wrapped so that their overrides can give each
	 * camera perspective its own model.
	 */
	@SubscribeEvent
	public void modelBake(ModelBakeEvent e)
	{
		for(Item item : ForgeRegistries.ITEMS)
			if(item instanceof IPerspectiveModelItem)
			{
				ModelResourceLocation location = new ModelResourceLocation(item.getRegistryName(), "inventory");
				IBakedModel model = e.getModelRegistry().func_82594_a(location);
				if(model != null && !(model instanceof BakedOverridableModel))
					e.getModelRegistry().func_82595_a(location, new BakedOverridableModel(model.func_188617_f(), model));
			}
	}
	
	/**
	 * A living entity drawn with one model and the texture textures/entity/NAME.png.
	 */
	private static class RenderModel<T extends EntityLiving> extends RenderLiving<T>
	{
		final ResourceLocation texture;
		
		RenderModel(RenderManager manager, ModelBase model, float shadow, String name)
		{
			super(manager, model, shadow);
			this.texture = new ResourceLocation("terraria", "textures/entity/" + name + ".png");
		}
		
		@Override
		protected ResourceLocation func_110775_a(T entity)
		{
			return texture;
		}
	}
}
