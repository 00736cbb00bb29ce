/*
 * Entry class of the Forge mod. Forge calls its @EventHandler methods in lifecycle order:
 * construction, pre-init, init, post-init, load complete, then the server start and stop events.
 * Each step fills static state that later steps read. construct creates MOD_FOLDER and the sound
 * categories and replaces the max health attribute; preInit builds config paths under that folder,
 * registers content, serializers and capabilities, and reorders world types; init registers data
 * slots and swaps the overworld provider. The static helpers at the end find bundled resources,
 * test daytime, play sounds on the server side and choose a player's inventory.
 */
package tk.galdario.terraria;

import com.galdario.hammercore.HammerCore;
import com.galdario.hammercore.mod.ModuleLister;
import com.galdario.hammercore.utils.ReflectionUtil;
import com.galdario.hammercore.utils.SoundObject;
import com.galdario.hammercore.utils.SoundUtil;
import com.galdario.musiclayer.api.vanilla.SoundCategoryFactory;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.crash.CrashReport;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ReportedException;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.Mod.EventHandler;
import net.minecraftforge.fml.common.Mod.Instance;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLFingerprintViolationEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.DataSerializerEntry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tk.galdario.terraria.api.buffs.IBuffAPI;
import tk.galdario.terraria.api.client.fx.GoreManager;
import tk.galdario.terraria.api.core.TerrariaCraftAPI;
import tk.galdario.terraria.api.crafting.ExtractinatorManager;
import tk.galdario.terraria.api.crafting.SuperCraftingManager;
import tk.galdario.terraria.api.datasync.ColoredLightDataSerializer;
import tk.galdario.terraria.api.datasync.UniqueIdDataSerializer;
import tk.galdario.terraria.api.datasync.VectorDataSerializer;
import tk.galdario.terraria.api.world.WorldBiomeType;
import tk.galdario.terraria.block.tiles.TileRenderableLinkable;
import tk.galdario.terraria.buff.BuffAPI;
import tk.galdario.terraria.client.gui.api.inventory.BigDummyInventory;
import tk.galdario.terraria.command.CommandBloodMoon;
import tk.galdario.terraria.command.CommandCalculateItemPercentage;
import tk.galdario.terraria.command.CommandExportRecipe;
import tk.galdario.terraria.command.CommandExportStruct;
import tk.galdario.terraria.command.CommandReloadConfigs;
import tk.galdario.terraria.command.CommandSolarEclipse;
import tk.galdario.terraria.common.CommonProxy;
import tk.galdario.terraria.common.config.RemoteConfigs;
import tk.galdario.terraria.common.config.TerrariaConfigs;
import tk.galdario.terraria.common.data.DataLoaderTC;
import tk.galdario.terraria.common.data.Tbiome;
import tk.galdario.terraria.common.data.entity.BaseEntityDataTC;
import tk.galdario.terraria.common.data.entity.EntityDataTC;
import tk.galdario.terraria.common.data.entity.impl.EntityBuffData;
import tk.galdario.terraria.common.data.player.BasePlayerDataTC;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.player.impl.PlayerAchievementData;
import tk.galdario.terraria.common.data.player.impl.PlayerAttackData;
import tk.galdario.terraria.common.data.player.impl.PlayerBannerData;
import tk.galdario.terraria.common.data.player.impl.PlayerBuffData;
import tk.galdario.terraria.common.data.player.impl.PlayerCooldownData;
import tk.galdario.terraria.common.data.player.impl.PlayerDyeData;
import tk.galdario.terraria.common.data.player.impl.PlayerHealthData;
import tk.galdario.terraria.common.data.player.impl.PlayerKillData;
import tk.galdario.terraria.common.data.player.impl.PlayerManaData;
import tk.galdario.terraria.common.data.player.impl.PlayerMinionData;
import tk.galdario.terraria.common.data.player.impl.PlayerMobSpawnData;
import tk.galdario.terraria.common.data.player.impl.PlayerReachData;
import tk.galdario.terraria.common.data.player.impl.PlayerVanityData;
import tk.galdario.terraria.common.data.server.ServerTickerTC;
import tk.galdario.terraria.common.data.world.cube.BaseCubeDataTC;
import tk.galdario.terraria.common.data.world.cube.CubeDataTC;
import tk.galdario.terraria.common.data.world.cube.impl.CubeAltarData;
import tk.galdario.terraria.common.data.world.cube.impl.CubeFluidData;
import tk.galdario.terraria.common.data.world.cube.impl.CubeWireData;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.common.loot.TerraLootManager;
import tk.galdario.terraria.compat.TerraModule;
import tk.galdario.terraria.init.AchievementsTC;
import tk.galdario.terraria.init.ArmorTC;
import tk.galdario.terraria.init.BiomesTC;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.EntitiesTC;
import tk.galdario.terraria.init.FluidsTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.init.LightSourcesTC;
import tk.galdario.terraria.init.MoneyTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.init.SuperCraftingTC;
import tk.galdario.terraria.init.WiresTC;
import tk.galdario.terraria.items.misc.ItemHerbBag;
import tk.galdario.terraria.utils.ColorRarity;
import tk.galdario.terraria.world.WorldTypeTerraria;
import tk.galdario.terraria.world.surface.WorldProviderSurfaceTC;

/**
 * Forge refuses to load this mod unless forge, hammercore, musiclayer and cubicchunks are present,
 * and loads it after jeresources when that mod exists. The certificateFingerprint makes Forge fire
 * FMLFingerprintViolationEvent when the jar's signature does not match, which certificateViolated
 * handles.
 */
@Mod(modid = "terraria", name = "Terraria Craft", version = "12.2.15", dependencies = "required-after:forge@[14.23.5.2838,);required-after:hammercore@[2.0.6.19,);required-after:musiclayer@[12.2.20,);required-after:cubicchunks;after:jeresources", useMetadata = false, updateJSON = "http://updates.example/api/fmluc/248147", certificateFingerprint = "9f5e2a811a8332a842b34f6967b7db0ac4f24856", acceptedMinecraftVersions = "[1.12.2]")
public class TerrariaCraft
{
	/**
	 * Set in preInit, which also moves this type into slot 0 of the world type array.
	 */
	public static WorldType TERRARIA_WORLD_TYPE;

	/**
	 * Forge injects the loaded mod object here; init passes it to the GUI handler registration.
	 */
	@Instance("terraria")
	public static TerrariaCraft instance;

	/**
	 * Created and registered in preInit before BiomesTC.init is called.
	 */
	public static Tbiome biome;

	/**
	 * Forge fills this with the client class on a client and the server class on a dedicated
	 * server, so calls through proxy run side-specific code.
	 */
	@SidedProxy(clientSide = "tk.galdario.terraria.client.ClientProxy", serverSide = "tk.galdario.terraria.common.CommonProxy", modId = "terraria")
	public static CommonProxy proxy;

	/**
	 * MOD_FOLDER is set in construct, and CONFIG_FILE is set in preInit from it, so CONFIG_FILE is
	 * null until pre-init.
	 */
	public static File CONFIG_FILE, MOD_FOLDER;

	public static final Logger LOG = LogManager.getLogger("terraria");

	/**
	 * Both categories are created in construct and stay null before that event.
	 */
	public static SoundCategory TERRARIA_MUSIC;
	public static SoundCategory TERRARIA_AMBIENCE;

	@EventHandler
	public void certificateViolated(FMLFingerprintViolationEvent e)
	{
		// A version string containing "VERSION" skips every check below, so neither a crash nor a
		// warning happens.
		if(InfoTC.getVersion().contains("VERSION"))
			return;
		// Builds whose version contains "idev" stop loading with a crash report. Any other build
		// only logs a warning and records the mod in HammerCore.invalidCertificates.
		if(InfoTC.getVersion().contains("idev"))
		{
			HammerCore.invalidCertificates.put("terraria", "https://donate.example/terrariacraft");
			throw new ReportedException(new CrashReport("TerrariaCraft fingerpring violated! This distribution of the mod may be infected/modified. Cannot run! Please download from official site: https://downloads.example/projects/terrariacraft and try again.", new RuntimeException()));
		} else
		{
			LOG.warn("*****************************");
			LOG.warn("WARNING: Somebody has been tampering with TerrariaCraft jar!");
			LOG.warn("It is highly recommended that you redownload mod from https://downloads.example/projects/terrariacraft !");
			LOG.warn("*****************************");
			HammerCore.invalidCertificates.put("terraria", "https://downloads.example/projects/terrariacraft");
		}
	}

	@EventHandler
	public void construct(FMLConstructionEvent e)
	{
		// The folder sits under the proxy's game directory. mkdir creates only this last level, so
		// it relies on the game directory already existing.
		MOD_FOLDER = new File(proxy.getGameDirectory(), "terraria");
		if(!MOD_FOLDER.exists())
			MOD_FOLDER.mkdir();

		proxy.construct();

		TERRARIA_MUSIC = SoundCategoryFactory.create("TERRARIA_MUSIC", "terraria.music");
		TERRARIA_AMBIENCE = SoundCategoryFactory.create("TERRARIA_AMBIENCE", "terraria.ambience");
		GoreManager.enableGoreForMod("terraria");

		// Replace the vanilla max health attribute with the API's one
		ReflectionUtil.getFieldByValue(SharedMonsterAttributes.class, null, SharedMonsterAttributes.field_111267_a);
		// Scans every declared field whose type IAttribute can be assigned from. Only the field
		// holding the same object as field_111267_a, compared by identity, gets
		// TerrariaCraftAPI.MAX_HEALTH written into it.
		for(Field f : SharedMonsterAttributes.class.getDeclaredFields())
			if(f.getType().isAssignableFrom(IAttribute.class))
			{
				f.setAccessible(true);
				try
				{
					// An IllegalAccessException here is swallowed, so that field is left unchanged
					// and only the missing log line shows it.
					if(f.get(null) == SharedMonsterAttributes.field_111267_a)
					{
						ReflectionUtil.setStaticFinalField(f, TerrariaCraftAPI.MAX_HEALTH);
						LOG.info("Patched maximal entity health!");
					}
				} catch(IllegalAccessException e1)
				{
				}
			}
		// Reads the field again after patching. The cast assumes the field now holds a
		// RangedAttribute, and a ClassCastException would abort construction.
		LOG.info("Sanity check: SharedMonsterAttributes.MAX_HEALTH: " + ((RangedAttribute) SharedMonsterAttributes.field_111267_a).func_111116_f());
	}

	/**
	 * Filled once in preInit from the classes found by ModuleLister, and each gets its preInit
	 * call later in the same method.
	 */
	private static final List<TerraModule> modules = new ArrayList<>();

	@EventHandler
	public void preInit(FMLPreInitializationEvent e)
	{
		// The second argument is passed as null.
		modules.addAll(ModuleLister.createModules(TerraModule.class, null, e.getAsmData()));

		// Needs MOD_FOLDER from construct; the configs are loaded right away, before any content
		// below is registered.
		CONFIG_FILE = new File(MOD_FOLDER, "ModConfigs.cfg");
		RemoteConfigs.REMOTE_CONFIG_FILE = new File(MOD_FOLDER, "RemoteConfigs - DO NOT TOUCH.cfg");
		TerrariaConfigs.reload(CONFIG_FILE);

		MinecraftForge.EVENT_BUS.register(proxy);

		// The buff API provider is set before BuffsTC.initialize runs.
		IBuffAPI.BuffAPIProvider.buffApi = new BuffAPI();

		BuffsTC.initialize();

		try
		{
			// Put the Terraria world type into slot 0 and move the default type to its id
			TERRARIA_WORLD_TYPE = new WorldTypeTerraria();
			// The old default type is kept in a local because slot 0 is overwritten two lines
			// later.
			WorldType defaultType = WorldType.field_77139_a[0];
			// Assumes the ninth declared field of WorldType is its id field.
			Field idField = WorldType.class.getDeclaredFields()[8];
			idField.setAccessible(true);
			// Swap trace: if the Terraria type was given id 7, the default type moves to slot 7
			// and gets id 7, and the Terraria type takes slot 0 and id 0.
			int newId = TERRARIA_WORLD_TYPE.func_82747_f();
			WorldType.field_77139_a[newId] = WorldType.field_77139_a[0];
			WorldType.field_77139_a[0] = TERRARIA_WORLD_TYPE;
			ReflectionUtil.setFinalField(idField, defaultType, newId);
			ReflectionUtil.setFinalField(idField, TERRARIA_WORLD_TYPE, 0);
		} catch(Throwable err)
		{
			// A failure is only printed and loading continues; any array writes already done stay
			// in place.
			err.printStackTrace();
		}

		ItemsTC.init();
		ArmorTC.init();
		BlocksTC.init();
		SoundsTC.init();
		ColorRarity.init();
		FluidsTC.init();

		MoneyTC.initEconomy(e);

		// Registers the tile entity class under the "terraria:tilerenderablelinkable" id.
		TileEntity.func_190560_a("terraria:tilerenderablelinkable", TileRenderableLinkable.class);

		biome = new Tbiome();
		biome.setRegistryName("terraria", "terraria");

		ForgeRegistries.BIOMES.register(biome);
		BiomesTC.init.call();

		// Three entries, with registry names "vector", "uuid" and "clight", one per data
		// serializer.
		ForgeRegistries.DATA_SERIALIZERS.register(new DataSerializerEntry(VectorDataSerializer.INSTANCE).setRegistryName("vector"));
		ForgeRegistries.DATA_SERIALIZERS.register(new DataSerializerEntry(UniqueIdDataSerializer.INSTANCE).setRegistryName("uuid"));
		ForgeRegistries.DATA_SERIALIZERS.register(new DataSerializerEntry(ColoredLightDataSerializer.INSTANCE).setRegistryName("clight"));

		EntitiesTC.init();

		// Module pre-init runs after the mod's own content and entities are registered but before
		// the proxy pre-init steps.
		modules.forEach(TerraModule::preInit);

		// The common proxy step runs before the side-specific one.
		proxy.preInitCommon();
		proxy.preInit();

		// Each of the three capability storages just delegates to the data object's serializeNBT
		// and deserializeNBT. readNBT casts the tag to NBTTagCompound, so any other tag type
		// throws.
		CapabilityManager.INSTANCE.register(EntityDataTC.class, new Capability.IStorage<EntityDataTC>()
		{
			@Override
			@Nullable
			public NBTBase writeNBT(Capability<EntityDataTC> capability, EntityDataTC instance, EnumFacing side)
			{
				return instance.serializeNBT();
			}

			@Override
			public void readNBT(Capability<EntityDataTC> capability, EntityDataTC instance, EnumFacing side, NBTBase nbt)
			{
				instance.deserializeNBT((NBTTagCompound) nbt);
			}
		}, () -> new EntityDataTC(null));

		CapabilityManager.INSTANCE.register(WorldDataTC.class, new Capability.IStorage<WorldDataTC>()
		{
			@Override
			@Nullable
			public NBTBase writeNBT(Capability<WorldDataTC> capability, WorldDataTC instance, EnumFacing side)
			{
				return instance.serializeNBT();
			}

			@Override
			public void readNBT(Capability<WorldDataTC> capability, WorldDataTC instance, EnumFacing side, NBTBase nbt)
			{
				instance.deserializeNBT((NBTTagCompound) nbt);
			}
		}, WorldDataTC::new);

		CapabilityManager.INSTANCE.register(CubeDataTC.class, new Capability.IStorage<CubeDataTC>()
		{
			@Override
			@Nullable
			public NBTBase writeNBT(Capability<CubeDataTC> capability, CubeDataTC instance, EnumFacing side)
			{
				return instance.serializeNBT();
			}

			@Override
			public void readNBT(Capability<CubeDataTC> capability, CubeDataTC instance, EnumFacing side, NBTBase nbt)
			{
				instance.deserializeNBT((NBTTagCompound) nbt);
			}
		}, () -> new CubeDataTC(null));
	}

	@EventHandler
	public void init(FMLInitializationEvent e)
	{
		// Uses the injected instance, which Forge sets before the lifecycle events fire.
		NetworkRegistry.INSTANCE.registerGuiHandler(instance, new GuiManager());

		new EntitiesTC();

		proxy.init();

		SuperCraftingTC.initialize();

		try
		{
			// Swap world provider with our own
			Field wldProvider = ReflectionUtil.getField(DimensionType.class, Class.class);
			ReflectionUtil.setFinalField(wldProvider, DimensionType.OVERWORLD, WorldProviderSurfaceTC.class);
			LOG.info("World provider swapped.");
		} catch(Throwable err)
		{
			err.printStackTrace();
		}

		// Each player data slot is registered under a string key together with its class and
		// constructor; "buffs" appears again below for entity data on a separate registry.
		BasePlayerDataTC.register("buffs", PlayerBuffData.class, PlayerBuffData::new);
		BasePlayerDataTC.register("achievements", PlayerAchievementData.class, PlayerAchievementData::new);
		BasePlayerDataTC.register("mana", PlayerManaData.class, PlayerManaData::new);
		BasePlayerDataTC.register("health", PlayerHealthData.class, PlayerHealthData::new);
		BasePlayerDataTC.register("mobspawn", PlayerMobSpawnData.class, PlayerMobSpawnData::new);
		BasePlayerDataTC.register("reach", PlayerReachData.class, PlayerReachData::new);
		BasePlayerDataTC.register("dyes", PlayerDyeData.class, PlayerDyeData::new);
		BasePlayerDataTC.register("vanity", PlayerVanityData.class, PlayerVanityData::new);
		BasePlayerDataTC.register("cooldown", PlayerCooldownData.class, PlayerCooldownData::new);
		BasePlayerDataTC.register("attack", PlayerAttackData.class, PlayerAttackData::new);
		BasePlayerDataTC.register("kills", PlayerKillData.class, PlayerKillData::new);
		BasePlayerDataTC.register("minions", PlayerMinionData.class, PlayerMinionData::new);
		BasePlayerDataTC.register("banners", PlayerBannerData.class, PlayerBannerData::new);

		BaseCubeDataTC.register("wires", CubeWireData.class, CubeWireData::new);
		BaseCubeDataTC.register("altars", CubeAltarData.class, CubeAltarData::new);
		BaseCubeDataTC.register("fluids", CubeFluidData.class, CubeFluidData::new);

		BaseEntityDataTC.register("buffs", EntityBuffData.class, EntityBuffData::new);

		// Seven herb items, then the item form of seven herb blocks, fourteen additions in all.
		ItemHerbBag.DROPS.add(ItemsTC.DAYBLOOM);
		ItemHerbBag.DROPS.add(ItemsTC.MOONGLOW);
		ItemHerbBag.DROPS.add(ItemsTC.BLINKROOT);
		ItemHerbBag.DROPS.add(ItemsTC.DEATHWEED);
		ItemHerbBag.DROPS.add(ItemsTC.WATERLEAF);
		ItemHerbBag.DROPS.add(ItemsTC.FIREBLOSSOM);
		ItemHerbBag.DROPS.add(ItemsTC.SHIVERTHORN);
		ItemHerbBag.DROPS.add(Item.func_150898_a(BlocksTC.DAYBLOOM));
		ItemHerbBag.DROPS.add(Item.func_150898_a(BlocksTC.MOONGLOW));
		ItemHerbBag.DROPS.add(Item.func_150898_a(BlocksTC.BLINKROOT));
		ItemHerbBag.DROPS.add(Item.func_150898_a(BlocksTC.DEATHWEED));
		ItemHerbBag.DROPS.add(Item.func_150898_a(BlocksTC.WATERLEAF));
		ItemHerbBag.DROPS.add(Item.func_150898_a(BlocksTC.FIREBLOSSOM));
		ItemHerbBag.DROPS.add(Item.func_150898_a(BlocksTC.SHIVERTHORN));

		ExtractinatorManager.registerTable(ExtractinatorManager.SILT, TerraLootManager.SILT);

		// Calls $ on each entry of CURSE_TYPES.
		WorldBiomeType.CURSE_TYPES.forEach(WorldBiomeType::$);

		LightSourcesTC.init();
	}

	@EventHandler
	public void finishLoad(FMLPostInitializationEvent e)
	{
		proxy.postInit();

		AchievementsTC.init();

		new WiresTC();
	}

	@EventHandler
	public void serverStarting(FMLServerStartingEvent e)
	{
		// Runs before the recipe parsing and ticker start below.
		DataLoaderTC.serverStart(e.getServer());

		SuperCraftingManager.$parseCustomRecipes();

		e.registerServerCommand(new CommandExportStruct());
		e.registerServerCommand(new CommandReloadConfigs());
		e.registerServerCommand(new CommandExportRecipe());
		e.registerServerCommand(new CommandBloodMoon());
		e.registerServerCommand(new CommandSolarEclipse());
		e.registerServerCommand(new CommandCalculateItemPercentage());

		// Started after commands are registered.
		ServerTickerTC.serverStart(e.getServer());
	}

	@EventHandler
	public void serverStarted(FMLServerStartedEvent e)
	{
		// Reads DataLoaderTC.server, so it relies on that being set by the time this event fires.
		// Argument 0 selects the world whose data supplies the curse and hardmode flag.
		WorldDataTC wd = WorldDataTC.get(DataLoaderTC.server.func_71218_a(0));
		DataLoaderTC.extractIcon(wd.getCurse(), wd.hardmode);
	}

	@EventHandler
	public void finishLoad(FMLLoadCompleteEvent e)
	{
		proxy.finishLoad();
	}

	@EventHandler
	public void serverStopping(FMLServerStoppingEvent e)
	{
		// The loader is stopped before the ticker; the final step happens in serverStopped.
		DataLoaderTC.serverStop();
		ServerTickerTC.serverStop();
	}

	@EventHandler
	public void serverStopped(FMLServerStoppedEvent e)
	{
		DataLoaderTC.serverStopped();
	}

	/**
	 * Builds the path from the location's two parts, the func_110624_b value first, then
	 * func_110623_a. For example, parts "terraria" and "silt" give
	 * "assets/terraria/tables/silt.json". Every access is logged at info level.
	 */
	public static InputStream getTableStream(ResourceLocation table)
	{
		String path = "assets/" + table.func_110624_b() + "/tables/" + table.func_110623_a() + ".json";
		LOG.info("ACCESS " + path);
		return getResource(path);
	}

	public static InputStream getResource(String path)
	{
		// Without a leading slash, Class.getResourceAsStream would look relative to this class's
		// package; the slash makes it look from the classpath root. A missing resource gives null.
		if(!path.startsWith("/"))
			path = "/" + path;
		return TerrariaCraft.class.getResourceAsStream(path);
	}

	/**
	 * Angles above PI are mirrored back into 0..PI, and the result counts as day when the rounded
	 * value is below 6. Trace: at angle 0, cos(0) = 1, so 150 × (1 − 1 − 0.75) = −112.5, which
	 * rounds to −112 and gives true. At PI, cos(PI/1.2) ≈ −0.866, so 150 × 1.116 ≈ 167 and the
	 * result is false. The cutoff falls near an angle of 1.63, and near 2π − 1.63 after mirroring.
	 */
	public static boolean isDaytime(World world)
	{
		float multiplicator = 1.5f;
		float displacement = 1.2f;
		float angle = world.func_72929_e(1.0F);
		if(angle > Math.PI)
			angle = (float) (Math.PI * 2 - angle);
		int value = Math.round(100 * multiplicator * (1 - MathHelper.func_76134_b(angle / displacement) - 0.75f));
		return value < 6;
	}

	public static void playSound(Object sound, World world, double x, double y, double z, float vol, float pitch, SoundCategory cat)
	{
		// Does nothing when world is null or when field_72995_K is true.
		if(world != null && !world.field_72995_K)
		{
			// Name resolution order: a SoundObject's name, then a SoundEvent's field_187506_b,
			// else Objects.toString of whatever was passed.
			String soundName = sound instanceof SoundObject ? ((SoundObject) sound).name.toString() : sound instanceof SoundEvent ? ((SoundEvent) sound).field_187506_b.toString() : Objects.toString(sound);
			if(soundName != null)
				SoundUtil.playSoundEffect(world, soundName, x, y, z, vol, pitch, cat);
		}
	}

	/**
	 * Passes the vector's three components straight to the coordinate overload.
	 */
	public static void playSound(Object sound, World world, Vec3d pos, float vol, float pitch, SoundCategory cat)
	{
		playSound(sound, world, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, vol, pitch, cat);
	}

	/**
	 * The integer coordinates widen to doubles with no centring offset.
	 */
	public static void playSound(Object sound, World world, Vec3i pos, float vol, float pitch, SoundCategory cat)
	{
		playSound(sound, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), vol, pitch, cat);
	}

	/**
	 * Prefers the mod's per-player inventory. Whenever func_70302_i_ reports under 50, a new
	 * BigDummyInventory(50) is stored back into the player data; this step does not copy anything
	 * from the old one into it. Without player data, the field_71071_by field is returned.
	 */
	public static IInventory getPlayerInventory(EntityPlayer player)
	{
		PlayerDataTC playerData = PlayerDataTC.get(player);
		if(playerData != null)
		{
			BigDummyInventory inv = playerData.playerInventory;
			if(inv.func_70302_i_() < 50)
				inv = playerData.playerInventory = new BigDummyInventory(50);
			return inv;
		} else
			return player.field_71071_by;
	}
}
