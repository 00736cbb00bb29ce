/*
 * A global registry of biomes and their entity entries, plus the biome lookup for a position.
 * forPosition scans a cube around two positions and counts matches per biome. It drops biomes with
 * fewer than 50 hits, lets BiomeSelectEvent handlers act, and returns the biome with the highest
 * count. Along the way it records affector blocks in a per-thread map that getAffectors reads, so
 * getAffectors reports only the most recent lookup on the calling thread. calcSkyColor repeats the
 * same counting to produce a weighted average sky colour.
 */
package tk.galdario.terraria.biome.api;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.galdario.hammercore.utils.IRegisterListener;
import com.galdario.hammercore.utils.color.ColorHelper;

import it.unimi.dsi.fastutil.objects.Object2IntArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

import tk.galdario.terraria.api.blocks.IPlayerAffectorBlock;
import tk.galdario.terraria.api.world.WorldBiomeType;
import tk.galdario.terraria.api.world.WorldSize;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.init.BiomesTC;
import tk.galdario.terraria.world.api.WorldgenHelper;
import tk.galdario.terraria.world.surface.TerrariaCubeGenerator;

public class TerrariaBiomeRegistry
{
	private static final BiMap<ResourceLocation, TerrariaBiome> ID_BIOME_MAP = HashBiMap.create();
	/**
	 * This is Guava's inverse view of ID_BIOME_MAP, so it changes automatically whenever biomes
	 * are put into that map.
	 */
	private static final BiMap<TerrariaBiome, ResourceLocation> BIOME_ID_MAP = ID_BIOME_MAP.inverse();
	private static final List<TerrariaBiome> BIOMELIST = new ArrayList<>();
	private static final List<IBiomeEntityEntry> ENTITYLIST = new ArrayList<>();

	/**
	 * These are read-only views over the backing lists, so they grow as registration proceeds.
	 */
	public static final List<TerrariaBiome> BIOMES = Collections.unmodifiableList(BIOMELIST);
	public static final List<IBiomeEntityEntry> ENTITIES = Collections.unmodifiableList(ENTITYLIST);

	/**
	 * Rejects a reused id. Only after the biome is stored does it call onRegistered and then
	 * register the biome's entity entries.
	 */
	public static void registerBiome(TerrariaBiome biome)
	{
		if(ID_BIOME_MAP.containsKey(biome.name))
			throw new IllegalArgumentException("Attempted to register second biome with id '" + biome.name + "'!");
		if(ID_BIOME_MAP.containsValue(biome))
			throw new IllegalArgumentException("Attempted to register biome twice with id '" + biome.name + "'!");

		ID_BIOME_MAP.put(biome.name, biome);
		BIOMELIST.add(biome);

		if(biome instanceof IRegisterListener)
			((IRegisterListener) biome).onRegistered();

		for(IBiomeEntityEntry ent : biome.getBiomeEntities())
			registerSpawnableEntity(ent);
	}

	public static void registerSpawnableEntity(IBiomeEntityEntry e)
	{
		// Null entries and entries already present by equals are ignored without error, so an
		// entry shared by several biomes is added once.
		if(e == null || ENTITYLIST.contains(e))
			return;
		
		ENTITYLIST.add(e);

		if(e instanceof IRegisterListener)
			((IRegisterListener) e).onRegistered();
	}

	public static List<IBiomeEntityEntry> getEntities()
	{
		return ENTITIES;
	}

	public static List<TerrariaBiome> getBiomes()
	{
		return BIOMES;
	}

	public static TerrariaBiome getBiome(ResourceLocation name)
	{
		return ID_BIOME_MAP.get(name);
	}

	public static ResourceLocation getName(TerrariaBiome biome)
	{
		return biome.name;
	}

	public static TerrariaBiome forPosition(World world, BlockPos pos, BlockPos actualPos)
	{
		// A radius of 12 scans a 25×25×25 cube, which is 15625 offsets.
		return forPosition(world, pos, actualPos, 12);
	}

	/**
	 * Each thread has its own map, which forPosition clears at the start of every lookup.
	 */
	private static final ThreadLocal<Map<BlockPos, IPlayerAffectorBlock>> AFFECTORS = ThreadLocal.withInitial(HashMap::new);
	private static final ThreadLocal<Integer> SKY_COLOR = ThreadLocal.withInitial(() -> 0x7AA5FF);

	/**
	 * Gets the affector blocks found by the last
	 * biome lookup on this thread.
	 */
	public static void getAffectors(List<IPlayerAffectorBlock> collector, List<BlockPos> positions)
	{
		// The two lists are filled in parallel, so index i of positions is the location of
		// collector's entry i. The HashMap sets the order.
		collector.clear();
		positions.clear();
		for(Map.Entry<BlockPos, IPlayerAffectorBlock> e : AFFECTORS.get().entrySet())
		{
			positions.add(e.getKey());
			collector.add(e.getValue());
		}
	}

	/**
	 * Counts exactly as forPosition does, but leaves AFFECTORS untouched. The event is posted only
	 * when the primary counts are empty, and any override it carries is not used for the colour.
	 */
	public static int calcSkyColor(World world, BlockPos pos, BlockPos actualPos, int rad)
	{
		Object2IntArrayMap<TerrariaBiome> occurencesO = new Object2IntArrayMap<>();
		Object2IntArrayMap<TerrariaBiome> occurences = new Object2IntArrayMap<>();

		for(int x = -rad; x <= rad; ++x)
			for(int y = -rad; y <= rad; ++y)
				for(int z = -rad; z <= rad; ++z)
				{
					BlockPos p = pos.func_177982_a(x, y, z);
					IBlockState state = world.func_180495_p(p);

					// po and stateo keep the position and state from the shifted pos. p and state
					// are then replaced with the same offset applied to actualPos.
					BlockPos po = p;
					IBlockState stateo = state;

					p = actualPos.func_177982_a(x, y, z);
					state = world.func_180495_p(p);

					TerrariaCubeGenerator gen = WorldgenHelper.getCubeGenerator(world);
					{
						WorldBiomeType biomeType = WorldgenHelper.getBiome(gen, p);
						TerrariaBiome surround = biomeType.getSurroundBiome();
						WorldBiomeType biomeTypeO = WorldgenHelper.getBiome(gen, po);
						TerrariaBiome surroundO = biomeTypeO.getSurroundBiome();
						WorldSize ws = WorldDataTC.get(world).getWorldSize();
						// Measures distance from the column x=0, z=0 at the block's own height, so
						// only x and z matter. Within 50 blocks of the world radius, surround
						// biomes are ignored and only block matches count.
						if(p.func_185332_f(0, p.func_177956_o(), 0) >= ws.getWorldRadius() - 50)
						{
							surroundO = surround = null;
						}

						// Each biome gains at most one hit per offset in each map. The secondary
						// check tests the shifted state but passes the actual position as
						// actualPos.
						for(TerrariaBiome biome : BIOMES)
						{
							if(biome.isValidAt(world, p, state, p) || surround == biome)
								occurences.put(biome, occurences.getInt(biome) + 1);
							if(biome.isValidAt(world, po, stateo, p) || surroundO == biome)
								occurencesO.put(biome, occurencesO.getInt(biome) + 1);
						}
					}
				}

		// Keys are copied first so the map is not changed while its key set is iterated. With
		// radius 12, 50 hits is about 0.3% of the 15625 samples.
		new ArrayList<>(occurences.keySet()).stream().filter(b -> occurences.getInt(b) < 50).forEach(occurences::removeInt);
		new ArrayList<>(occurencesO.keySet()).stream().filter(b -> occurencesO.getInt(b) < 50).forEach(occurencesO::removeInt);

		if(occurences.isEmpty())
		{
			MinecraftForge.EVENT_BUS.post(new BiomeSelectEvent(world, pos, actualPos, rad, occurences));
			// Each secondary count contributes one fifth by integer division. For example, 123
			// secondary hits add 24, and since every count kept is at least 50, each surviving
			// biome adds at least 10.
			occurencesO.keySet().forEach(b -> occurences.put(b, occurences.getInt(b) + occurencesO.getInt(b) / 5));
			return computeBiomeColor(occurences);
		}
		occurencesO.keySet().forEach(b -> occurences.put(b, occurences.getInt(b) + occurencesO.getInt(b) / 5));
		return computeBiomeColor(occurences);
	}

	/**
	 * Computes a per-channel average weighted by count. For example, red 0 at 100 hits and red 200
	 * at 300 hits gives (0·100 + 200·300) / 400 = 150. An empty map returns the default blue.
	 */
	public static int computeBiomeColor(Object2IntArrayMap<TerrariaBiome> occurences)
	{
		int total = 0;
		float red = 0, green = 0, blue = 0;
		for(TerrariaBiome biome : occurences.keySet())
		{
			int rgb = biome.getSkyColor();
			int amt = occurences.getInt(biome);
			total += amt;
			red += ColorHelper.getRed(rgb) * amt;
			green += ColorHelper.getGreen(rgb) * amt;
			blue += ColorHelper.getBlue(rgb) * amt;
		}
		return total > 0 ? ColorHelper.packRGB(red / total, green / total, blue / total) : 0x7AA5FF;
	}

	public static TerrariaBiome forPosition(World world, BlockPos pos, BlockPos actualPos, int rad)
	{
		// Clears this thread's affector map first so that getAffectors never mixes results from
		// two lookups.
		AFFECTORS.get().clear();

		Object2IntArrayMap<TerrariaBiome> occurencesO = new Object2IntArrayMap<>();
		Object2IntArrayMap<TerrariaBiome> occurences = new Object2IntArrayMap<>();

		for(int x = -rad; x <= rad; ++x)
			for(int y = -rad; y <= rad; ++y)
				for(int z = -rad; z <= rad; ++z)
				{
					BlockPos p = pos.func_177982_a(x, y, z);
					IBlockState state = world.func_180495_p(p);

					BlockPos po = p;
					IBlockState stateo = state;

					p = actualPos.func_177982_a(x, y, z);
					state = world.func_180495_p(p);

					// Affectors are recorded only at the actual positions, one per block position.
					if(state.func_177230_c() instanceof IPlayerAffectorBlock)
						AFFECTORS.get().put(p, (IPlayerAffectorBlock) state.func_177230_c());

					TerrariaCubeGenerator gen = WorldgenHelper.getCubeGenerator(world);
					{
						WorldBiomeType biomeType = WorldgenHelper.getBiome(gen, p);
						TerrariaBiome surround = biomeType.getSurroundBiome();
						WorldBiomeType biomeTypeO = WorldgenHelper.getBiome(gen, po);
						TerrariaBiome surroundO = biomeTypeO.getSurroundBiome();
						WorldSize ws = WorldDataTC.get(world).getWorldSize();
						if(p.func_185332_f(0, p.func_177956_o(), 0) >= ws.getWorldRadius() - 50)
						{
							surroundO = surround = null;
						}

						for(TerrariaBiome biome : BIOMES)
						{
							if(biome.isValidAt(world, p, state, p) || surround == biome)
								occurences.put(biome, occurences.getInt(biome) + 1);
							if(biome.isValidAt(world, po, stateo, p) || surroundO == biome)
								occurencesO.put(biome, occurencesO.getInt(biome) + 1);
						}
					}
				}

		new ArrayList<>(occurences.keySet()).stream().filter(b -> occurences.getInt(b) < 50).forEach(occurences::removeInt);
		new ArrayList<>(occurencesO.keySet()).stream().filter(b -> occurencesO.getInt(b) < 50).forEach(occurencesO::removeInt);

		boolean fire = true;

		// Handlers receive the same occurences map, so they can add counts to it.
		if(occurences.isEmpty())
		{
			BiomeSelectEvent e = new BiomeSelectEvent(world, pos, actualPos, rad, occurences);
			MinecraftForge.EVENT_BUS.post(e);
			TerrariaBiome ob = e.getOverridenBiome();
			// If nothing was counted even after the event, the secondary counts are used. The
			// event's override wins only when those are empty too, and FOREST is the last
			// fallback.
			if(occurences.isEmpty())
			{
				occurencesO.keySet().forEach(b -> occurences.put(b, occurences.getInt(b) + occurencesO.getInt(b) / 5));
				ArrayList<TerrariaBiome> biomes = new ArrayList<>(occurences.keySet());
				// Sorts in ascending order of count, so the last element has the most hits.
				biomes.sort(Comparator.comparingInt(occurences::getInt));
				return !biomes.isEmpty() ? biomes.get(biomes.size() - 1) : (ob != null ? ob : BiomesTC.FOREST);
			} else
				fire = false;
		}

		if(fire)
		{
			BiomeSelectEvent e = new BiomeSelectEvent(world, pos, actualPos, rad, occurences);
			MinecraftForge.EVENT_BUS.post(e);
			TerrariaBiome ob = e.getOverridenBiome();
			// When primary matches exist, an override set by any handler is returned outright.
			if(ob != null)
				return ob;
		}

		occurencesO.keySet().forEach(b -> occurences.put(b, occurences.getInt(b) + occurencesO.getInt(b) / 5));
		ArrayList<TerrariaBiome> biomes = new ArrayList<>(occurences.keySet());
		biomes.sort(Comparator.comparingInt(occurences::getInt));
		// The list is not empty here, because occurences already held at least one key and merging
		// only adds keys.
		return biomes.get(biomes.size() - 1);
	}
}
