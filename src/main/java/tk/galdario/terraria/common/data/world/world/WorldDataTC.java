/*
 * Holds per-world Terraria state as a Forge capability: hardmode and expert flags, moon and event
 * state, defeated and active bosses, broken altars and a set of `BaseWorldDataTC` sub-data. A
 * provider is attached to each `World` and reads the overworld's JSON generator options. The
 * per-tick update detects day/night transitions to pick the moon and roll blood moons and solar
 * eclipses. It also forces `keepInventory` and sends `PacketUpdateWorldInfo` whenever the dirty
 * flag is set. `serializeNBT` and `deserializeNBT` persist all of this, including each sub-data
 * under its registry id.
 */
package tk.galdario.terraria.common.data.world.world;

import com.galdario.hammercore.lib.zlib.error.JSONException;
import com.galdario.hammercore.lib.zlib.json.JSONObject;
import com.galdario.hammercore.lib.zlib.json.JSONTokener;
import com.galdario.hammercore.net.HCNet;
import com.galdario.hammercore.utils.base.Cast;
import com.galdario.hammercore.utils.base.EvtBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.Constants.NBT;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.blocks.GenerableAlternativeOre;
import tk.galdario.terraria.api.entity.IBoss;
import tk.galdario.terraria.api.events.world.BossDefeatedEvent;
import tk.galdario.terraria.api.events.world.SelectNightMoonEvent;
import tk.galdario.terraria.api.world.HardmodeOres;
import tk.galdario.terraria.api.world.MoonType;
import tk.galdario.terraria.api.world.WorldBiomeType;
import tk.galdario.terraria.api.world.WorldSize;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.net.world.PacketUpdateWorldInfo;

@Mod.EventBusSubscriber
public class WorldDataTC implements INBTSerializable<NBTTagCompound>, ITickable
{
	public MinecraftServer server;
	/**
	 * Sub-data are cached per class, created lazily by `getData` and replaced on load. Those that
	 * implement `ITickable` are also kept in `tickableData` and ticked on every update.
	 */
	final Map<Class, BaseWorldDataTC> datas = new HashMap<>();
	final List<ITickable> tickableData = new ArrayList<>();

	public boolean hardmode = false;
	public boolean expert = false;
	public boolean isTerrariaWorld = true;
	public boolean bloodMoon = false;
	public boolean solarEclipse = false;
	public final Set<String> defeatedBosses = new HashSet<>();
	public final Set<UUID> activeBosses = new HashSet<>();
	public int altarsBroken;
	public MoonType worldTypeMoon, eventMoon;
	public long lastSyncTime;
	/**
	 * Stays false until the first tick, which then creates all registered sub-data and lines
	 * `night` up with the current phase.
	 */
	boolean firstUpdate;
	private WorldBiomeType curse;

	public ResourceLocation bossMusicOverride;

	public static final Predicate<MinecraftServer> BLOOD_MOON_TRIGGER = server ->
	{
		// The roll uses the overworld's random, so only a 1 in 9 roll of exactly 0 goes on to the
		// HP check. For example, with one player at 140 max HP and a zero roll, the result is
		// true; if every player is at 100, it is false.
		WorldServer world = server.func_71218_a(0);

		// 1/9 base chance to spawn in the night
		if(world.field_73012_v.nextInt(9) != 0)
			return false;

		// Requires at least one player with more than 120 max HP
		for(EntityPlayerMP mp : world.func_73046_m().func_184103_al().func_181057_v())
		{
			float hp = PlayerDataTC.get(mp).health().maxHP;
			if(hp > 120F)
				return true;
		}

		return false;
	};

	/**
	 * 1/20 base chance per day, once a mechanical boss has been defeated.
	 */
	public static final BiPredicate<MinecraftServer, WorldDataTC> SOLAR_ECLIPSE_TRIGGER = (server, wd) ->
	{
		WorldServer world = server.func_71218_a(0);

		// `MECHANICAL_BOSS` is a group id that `onBossDefeated` adds when any of its three members
		// falls, so defeating any one of them is enough.
		return world.field_73012_v.nextInt(20) == 0 && wd.defeatedBosses.contains(BossIDs.MECHANICAL_BOSS);
	};

	public void indexBoss(IBoss boss)
	{
		// Only a newly added UUID sets the dirty flag. The first indexed boss supplies the music,
		// and later bosses keep the existing override.
		if(activeBosses.add(((EntityLivingBase) boss).func_110124_au()))
		{
			if(bossMusicOverride == null)
				bossMusicOverride = boss.getBossMusic();

			dirty = true;
		}
	}

	public void enableHardmode()
	{
		hardmode = true;
		markDirty();
	}

	/**
	 * Parsed generator options, such as the curse biome type, world size and expert flag.
	 */
	protected JSONObject generatorOptions;

	/**
	 * Lazily parses the overworld generator options as JSON, falling back to an empty object.
	 */
	public JSONObject getWorldGenerator()
	{
		// The result is cached even when it is empty, so options that fail to parse, or a missing
		// server, are not retried on later calls.
		if(generatorOptions == null)
		{
			if(server == null)
				server = FMLCommonHandler.instance().getMinecraftServerInstance();

			if(server != null)
			{
				WorldServer overworld = server.func_71218_a(0);
				String options = overworld.func_72912_H().func_82571_y();
				// Only strings wrapped in braces are parsed as JSON; any other options string
				// gives an empty object.
				if(options.startsWith("{") && options.endsWith("}"))
				{
					try
					{
						return (generatorOptions = (JSONObject) new JSONTokener(options).nextValue());
					} catch(JSONException e)
					{
						e.printStackTrace();
						return (generatorOptions = new JSONObject());
					}
				}
			}
			return (generatorOptions = new JSONObject());
		}
		return generatorOptions;
	}

	public WorldBiomeType getCurse()
	{
		if(curse == null)
		{
			// An explicit "curse" option is resolved by id, with the seed passed along. Without
			// that option, the curse comes from the world seed, or is random when there is no
			// server world.
			JSONObject j = getWorldGenerator();
			if(j.has("curse"))
				curse = WorldBiomeType.byIdOrSeed(new ResourceLocation(j.getString("curse")), worldMP.func_72905_C());
			else
			{
				curse = worldMP != null ? WorldBiomeType.seed(worldMP.func_72905_C()) : WorldBiomeType.random();
			}
		}
		return curse;
	}

	public WorldSize getWorldSize()
	{
		if(worldSize == null)
		{
			// A missing "world_size" key passes a null id, which resolves to `MEDIUM`.
			worldSize = WorldSize.byId(getWorldGenerator().optString("world_size", null), WorldSize.MEDIUM);
		}
		return worldSize;
	}

	public void markDirty()
	{
		dirty = true;
	}

	@Override
	public void func_73660_a()
	{
		// This local is true only on the first call; the field is latched right after, so later
		// ticks see false.
		boolean firstUpdate = !this.firstUpdate;

		if(firstUpdate)
			this.firstUpdate = true;

		isTerrariaWorld = server.func_71218_a(0).func_175624_G() == TerrariaCraft.TERRARIA_WORLD_TYPE;

		worldMP = server.func_71218_a(0);

		day = TerrariaCraft.isDaytime(worldMP);

		if(firstUpdate)
		{
			// Setting `night` to the opposite of `day` keeps the transition check below from
			// firing on the very first tick.
			night = !day;

			// Every registered type is created now, so tickable sub-data run from the first tick
			// even if nothing asked for them.
			BaseWorldDataTC.getRegistryEntries().forEach(this::getData);
		}

		if(activeBosses.isEmpty())
			bossMusicOverride = null;

		// Tick all tickable sub-data
		if(!tickableData.isEmpty())
			tickableData.forEach(ITickable::func_73660_a);

		// When `night` equals `day`, the phase has just flipped; for example, at dawn `night` is
		// still true while `day` has become true. Daytime resets the event moon to the base moon.
		// At nightfall, `SelectNightMoonEvent` listeners choose the moon, and the data is marked
		// dirty only if the choice differs.
		if(night == day)
		{
			if(day)
				eventMoon = getBaseMoon();
			else
			{
				SelectNightMoonEvent e = new SelectNightMoonEvent(worldMP, this);
				MinecraftForge.EVENT_BUS.post(e);

				MoonType mt = eventMoon;
				eventMoon = e.getMoon();
				if(!Objects.equals(mt, eventMoon))
					markDirty();
			}

			// `night` is updated before the triggers, so the checks below see the new phase.
			night = !day;

			// A blood moon can only start at nightfall. Every other transition clears it, and both
			// branches mark the data dirty, so each transition is synced.
			if(night && BLOOD_MOON_TRIGGER.test(server))
			{
				bloodMoon = true;
				TextComponentTranslation bmm = new TextComponentTranslation("tooltip.terraria:bloodmoon");
				bmm.func_150256_b().func_150238_a(TextFormatting.GREEN);
				server.func_184103_al().func_148539_a(bmm);
				markDirty();
			} else
			{
				bloodMoon = false;
				markDirty();
			}

			if(day && SOLAR_ECLIPSE_TRIGGER.test(server, this))
			{
				solarEclipse = true;
				TextComponentTranslation bmm = new TextComponentTranslation("tooltip.terraria:solareclipse");
				bmm.func_150256_b().func_150238_a(TextFormatting.GREEN);
				server.func_184103_al().func_148539_a(bmm);
				markDirty();
			} else
			{
				solarEclipse = false;
				markDirty();
			}
		}

		// These guards keep the event flags in line with the current phase between transitions,
		// including values restored from NBT.
		if(night)
			solarEclipse = false;

		if(day)
			bloodMoon = false;

		// `keepInventory` is rewritten to true in every loaded world on every tick.
		for(WorldServer ws : server.field_71305_c)
		{
			GameRules rules = ws.func_82736_K();
			if(rules != null)
				rules.func_82764_b("keepInventory", "true");
		}

		// This forces a sync every 80 ticks of total world time, which is 4 seconds at 20 ticks
		// per second.
		if(worldMP.func_82737_E() % 80L == 0L)
			markDirty();

		if(dirty)
		{
			// The flag is cleared before sending and send errors are swallowed, so a failed packet
			// is only resent after the next `markDirty` or the next periodic sync.
			dirty = false;

			if(worldMP != null && !worldMP.field_72995_K)
				try
				{
					HCNet.INSTANCE.sendToDimension(new PacketUpdateWorldInfo(this, worldMP.func_82737_E(), worldMP.func_72820_D()), worldMP.field_73011_w.getDimension());
				} catch(Throwable err)
				{
				}
		}
	}

	boolean dirty, night;
	public boolean day;
	public WorldSize worldSize;
	public WorldServer worldMP;

	/**
	 * The result of `create` is cached even when it is null for an unregistered type. Tickable
	 * sub-data are added to `tickableData` only on this first creation.
	 */
	public <T extends BaseWorldDataTC> T getData(Class<T> type)
	{
		if(datas.containsKey(type))
			return type.cast(datas.get(type));
		BaseWorldDataTC d = BaseWorldDataTC.create(type, this);
		datas.put(type, d);
		if(d instanceof ITickable)
			tickableData.add((ITickable) d);
		return type.cast(d);
	}

	public boolean isBossDefeated(String key)
	{
		return defeatedBosses.contains(key);
	}

	public void onBossDefeated(String key)
	{
		// Only the first defeat adds the key and posts `BossDefeatedEvent`. That event carries the
		// boss's group id, or the key itself when the boss has no group; for example, `TWINS` also
		// adds and reports `MECHANICAL_BOSS`.
		if(defeatedBosses.add(key))
		{
			String g = key;

			if(BossIDs.GROUPS.containsKey(key))
				defeatedBosses.add(g = BossIDs.GROUPS.get(key));

			EvtBus.postSafe(MinecraftForge.EVENT_BUS, new BossDefeatedEvent(this, key, g));
		}

		// Wall of Flesh turns on hardmode even on a repeat defeat, and the data is marked dirty on
		// every call.
		if(!hardmode && key.equals(BossIDs.WALL_OF_FLESH))
			hardmode = true;
		markDirty();
	}

	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74757_a("IsHardmode", hardmode);
		nbt.func_74757_a("IsExpert", expert);
		nbt.func_74757_a("BloodMoon", bloodMoon);
		nbt.func_74757_a("SolarEclipse", solarEclipse);
		nbt.func_74757_a("IsTerrariaWorld", isTerrariaWorld);
		// These getters fill in the lazily derived curse, size and moons before writing, so saved
		// strings always come from a resolved value.
		nbt.func_74778_a("WorldSize", getWorldSize().getId().toString());
		nbt.func_74778_a("WorldCurse", getCurse().id.toString());
		nbt.func_74778_a("BaseMoon", getBaseMoon().getId().toString());
		nbt.func_74778_a("Moon", getMoon().getId().toString());
		nbt.func_74768_a("AltarsBroken", altarsBroken);
		nbt.func_74782_a("DefeatedBosses", createNBTList(defeatedBosses, STRING_SERIALIZER));
		nbt.func_74782_a("ActiveBosses", createNBTList(activeBosses, UUID_SERIALIZER));

		if(bossMusicOverride != null)
			nbt.func_74778_a("BossMusic", bossMusicOverride.toString());

		NBTTagList list = new NBTTagList();
		// Each sub-data writes its own registry "Id", which is what lets `createAndLoadFromNBT`
		// rebuild it on load.
		for(BaseWorldDataTC data : datas.values())
			if(data != null)
				list.func_74742_a(data.serializeNBT());
		nbt.func_74782_a("Datas", list);

		return nbt;
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		hardmode = nbt.func_74767_n("IsHardmode");
		expert = nbt.func_74767_n("IsExpert");
		bloodMoon = nbt.func_74767_n("BloodMoon");
		solarEclipse = nbt.func_74767_n("SolarEclipse");
		isTerrariaWorld = nbt.func_74767_n("IsTerrariaWorld");

		worldSize = WorldSize.byId(nbt.func_74779_i("WorldSize"), WorldSize.MEDIUM);
		curse = WorldBiomeType.byId(new ResourceLocation(nbt.func_74779_i("WorldCurse")));
		worldTypeMoon = MoonType.byId(new ResourceLocation(nbt.func_74779_i("BaseMoon")));
		eventMoon = MoonType.byId(new ResourceLocation(nbt.func_74779_i("Moon")));

		altarsBroken = nbt.func_74762_e("AltarsBroken");

		// The tag types match STRING_SERIALIZER and UUID_SERIALIZER.
		loadFromNBTList(nbt.func_150295_c("DefeatedBosses", NBT.TAG_STRING), defeatedBosses, STRING_DESERIALIZER);
		loadFromNBTList(nbt.func_150295_c("ActiveBosses", NBT.TAG_COMPOUND), activeBosses, UUID_DESERIALIZER);

		if(nbt.func_74764_b("BossMusic"))
			bossMusicOverride = new ResourceLocation(nbt.func_74779_i("BossMusic"));

		// Entries are loaded into a separate map first. Cached sub-data whose class is absent from
		// the tag are then removed, loaded ones replace same-class entries, and tickable loaded
		// ones are appended to `tickableData`.
		Map<Class, BaseWorldDataTC> datas = new HashMap<>();
		NBTTagList list = nbt.func_150295_c("Datas", NBT.TAG_COMPOUND);
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			BaseWorldDataTC data = BaseWorldDataTC.createAndLoadFromNBT(list.func_150305_b(i), this);
			if(data != null)
				datas.put(data.getClass(), data);
		}
		for(Class cs : new HashSet<>(this.datas.keySet()))
			if(!datas.containsKey(cs))
				this.datas.remove(cs);
		this.datas.putAll(datas);
		datas.values().stream().filter(p -> p instanceof ITickable).map(ITickable.class::cast).forEach(tickableData::add);
		// If no base moon was resolved from the tag, `getBaseMoon` picks one and marks the data
		// dirty.
		getBaseMoon();
		getMoon();
	}

	public MoonType getBaseMoon()
	{
		if(this.worldTypeMoon == null)
		{
			// Seeding from the overworld seed gives the same base moon for the same world every
			// time; without a server, the Random is unseeded.
			this.worldTypeMoon = MoonType.randomNatural(server == null ? new Random() : new Random(server.func_71218_a(0).func_72905_C()));
			markDirty();
		}
		return this.worldTypeMoon;
	}

	public MoonType getMoon()
	{
		// An event moon such as one chosen at nightfall overrides the base moon until daytime
		// resets it.
		if(this.eventMoon != null)
			return this.eventMoon;
		return getBaseMoon();
	}

	@SideOnly(Side.CLIENT)
	public void handleClientEvents(WorldDataTC prevData)
	{
	}

	public void breakAltar(BlockPos pos)
	{
		if(worldMP != null)
		{
			// The count is incremented before lookup, so the first altar queries
			// `HardmodeOres.get(1)`. A non-null ore is announced to every online player. Nothing
			// happens at all without a server world.
			++altarsBroken;

			GenerableAlternativeOre gao = HardmodeOres.get(altarsBroken);

			if(gao != null)
			{
				TextComponentTranslation ttt = new TextComponentTranslation(gao.blessedString(worldMP));
				ttt.func_150256_b().func_150238_a(TextFormatting.GREEN);
				worldMP.func_73046_m().func_184103_al().func_181057_v().forEach(mp -> mp.func_145747_a(ttt));
			}

			markDirty();
		}
	}

	public long getWorldSeed()
	{
		return worldMP != null ? worldMP.func_72905_C() : 0L;
	}

	public void deindexBoss(IBoss boss)
	{
		// After a removal, music passes to the first remaining active boss that is still loaded in
		// `worldMP`. If none is found, the previous override is kept.
		if(activeBosses.remove(((EntityLivingBase) boss).func_110124_au()))
		{
			if(activeBosses.isEmpty())
				bossMusicOverride = null;
			else if(worldMP != null)
				for(UUID uid : activeBosses)
				{
					IBoss nextBoss = (IBoss) worldMP.func_175733_a(uid);
					if(nextBoss != null)
					{
						bossMusicOverride = nextBoss.getBossMusic();
						break;
					}
				}
			dirty = true;
		}
	}

	/**
	 * Namespaced boss ids are stored in `defeatedBosses`. `GROUPS` maps a member boss to the group
	 * id that `onBossDefeated` also records.
	 */
	public static final class BossIDs
	{
		public static final Map<String, String> GROUPS = new HashMap<>();

		public static void assignToGroup(String boss, String group)
		{
			GROUPS.put(boss, group);
		}

		private static final String NAMESPACE = "terraria:";

		public static final String KING_SLIME = NAMESPACE + "king_slime";
		public static final String EYE_OF_CTHULHU = NAMESPACE + "eye_of_cthulhu";
		public static final String EATER_OF_WORLDS = NAMESPACE + "eater_of_worlds";
		public static final String BRAIN_OF_CTHULHU = NAMESPACE + "brain_of_cthulhu";
		public static final String QUEEN_BEE = NAMESPACE + "qeen_bee";
		public static final String SKELETRON = NAMESPACE + "skeletron";
		public static final String WALL_OF_FLESH = NAMESPACE + "wall_of_flesh";
		public static final String TWINS = NAMESPACE + "twins";
		public static final String DESTROYER = NAMESPACE + "destroyer";
		public static final String SKELETRON_PRIME = NAMESPACE + "skeletron_prime";
		public static final String PLANTERA = NAMESPACE + "plantera";
		public static final String GOLEM = NAMESPACE + "golem";
		public static final String DUKE_FISHRON = NAMESPACE + "duke_fishron";
		public static final String LUNATIC_CULTIST = NAMESPACE + "lunatic_cultist";
		public static final String MOON_LORD = NAMESPACE + "moon_lord";
		public static final String MECHANICAL_BOSS = NAMESPACE + "mechanical_boss";

		static
		{
			assignToGroup(TWINS, MECHANICAL_BOSS);
			assignToGroup(DESTROYER, MECHANICAL_BOSS);
			assignToGroup(SKELETRON_PRIME, MECHANICAL_BOSS);
		}
	}

	/**
	 * Each serializer is paired with a deserializer. The tag type used in `deserializeNBT` must
	 * match it: string tags for boss ids and compound tags for UUIDs.
	 */
	public static final Function<String, NBTTagString> STRING_SERIALIZER = NBTTagString::new;
	public static final Function<NBTBase, String> STRING_DESERIALIZER = tag -> ((NBTTagString) tag).func_150285_a_();

	public static final Function<UUID, NBTTagCompound> UUID_SERIALIZER = uuid ->
	{
		NBTTagCompound c = new NBTTagCompound();
		// The UUID is written and read under the same key in both lambdas, so the two must stay in
		// step.
		c.func_186854_a("", uuid);
		return c;
	};
	public static final Function<NBTBase, UUID> UUID_DESERIALIZER = tag ->
	{
		NBTTagCompound c = (NBTTagCompound) tag;
		return c.func_186857_a("");
	};

	public static <T> NBTTagList createNBTList(Collection<T> items, Function<T, ? extends NBTBase> serializer)
	{
		NBTTagList list = new NBTTagList();
		for(T i : items)
			list.func_74742_a(serializer.apply(i));
		return list;
	}

	public static <T> void loadFromNBTList(NBTTagList list, Collection<T> items, Function<NBTBase, T> deserializer)
	{
		// The target is cleared first, so loading replaces the collection's contents rather than
		// merging into it.
		items.clear();
		for(int i = 0; i < list.func_74745_c(); ++i)
			items.add(deserializer.apply(list.func_179238_g(i)));
	}

	public static WorldDataTC get(World world)
	{
		// Resolves this class's state for a world through the capability attached by `capAttach`.
		return world.getCapability(CAPABILITY_DATA, null);
	}

	@CapabilityInject(WorldDataTC.class)
	public static final Capability<WorldDataTC> CAPABILITY_DATA = null;

	@SubscribeEvent
	public static void capAttach(AttachCapabilitiesEvent<World> e)
	{
		// Every `World` gets its own provider and its own `WorldDataTC` instance under the
		// "terraria:world_data" key.
		if(e.getObject() instanceof World)
			e.addCapability(new ResourceLocation("terraria", "world_data"), new WorldDataProviderTC(e.getObject()));
	}

	public static class WorldDataProviderTC implements ICapabilityProvider, INBTSerializable<NBTTagCompound>
	{
		public final WorldDataTC data = new WorldDataTC();

		public WorldDataProviderTC(World world)
		{
			// `worldMP` is set only when the world is a `WorldServer`, and the options are parsed
			// only then.
			data.worldMP = Cast.cast(world, WorldServer.class);
			data.server = world.func_73046_m();

			if(data.worldMP != null)
			{
				String options = data.worldMP.func_72912_H().func_82571_y();
				if(options.startsWith("{") && options.endsWith("}"))
				{
					try
					{
						data.generatorOptions = (JSONObject) new JSONTokener(options).nextValue();
						data.getCurse();
						data.getWorldSize();
						// `expert` is read from the generator options only here; saved data loaded
						// later through `deserializeNBT` replaces it.
						data.expert = data.generatorOptions.optBoolean("expert", false);
					} catch(JSONException e)
					{
						e.printStackTrace();
					}
				}
			}
		}

		@Override
		public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing)
		{
			return capability == CAPABILITY_DATA;
		}

		@SuppressWarnings("unchecked")
		@Nullable
		@Override
		public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing)
		{
			// Every request for this capability returns the same `WorldDataTC` instance; other
			// capabilities get null.
			return capability == CAPABILITY_DATA ? (T) Cast.cast(data) : null;
		}

		@Override
		public NBTTagCompound serializeNBT()
		{
			return data.serializeNBT();
		}

		@Override
		public void deserializeNBT(NBTTagCompound nbt)
		{
			data.deserializeNBT(nbt);
		}
	}
}
