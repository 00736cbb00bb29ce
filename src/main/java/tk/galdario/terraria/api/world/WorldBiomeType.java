/*
 * Defines world curses and surface biome types that swap block states for one another. Each
 * instance registers itself in static lists while it is constructed. Its state maps stay empty
 * until $() runs initBlocks, and cursify and purify then answer lookups through them. CORRUPTION
 * and CRIMSON spread through createCurseFrom in hardmode, while isThisBiome, spreadsOn and
 * biomePriority decide where a type appears. Snow and desert also hold crimson and corrupted
 * variants, which intersect returns when either meets the matching curse.
 */
package tk.galdario.terraria.api.world;

import com.galdario.hammercore.lib.zlib.json.JSONObject;
import com.galdario.hammercore.utils.ListUtils;
import com.galdario.hammercore.utils.OnetimeCaller;
import com.galdario.hammercore.utils.math.OpenPerlinNoise;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tk.galdario.terraria.biome.api.TerrariaBiome;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.entity.hostile.EntityDrippler;
import tk.galdario.terraria.init.BiomesTC;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.utils.LongNoise;

public abstract class WorldBiomeType
{
	/**
	 * Backing registries written only by the constructor and exposed read-only below. They must
	 * stay declared above the type constants, because static fields initialise in textual order
	 * and the constructors would otherwise add to null collections.
	 */
	private static final Map<ResourceLocation, WorldBiomeType> TYPEMAP = new HashMap<>();
	private static final List<WorldBiomeType> TYPES = new ArrayList<>();
	private static final List<WorldBiomeType> NTYPES = new ArrayList<>();
	private static final List<WorldBiomeType> BTYPES = new ArrayList<>();

	public static final Map<ResourceLocation, WorldBiomeType> CURSE_TYPE_MAP = Collections.unmodifiableMap(TYPEMAP);
	public static final List<WorldBiomeType> CURSE_TYPES = Collections.unmodifiableList(TYPES);
	/**
	 * Holds only types built with curse set to true, which among the constants here are CORRUPTION
	 * and CRIMSON; the random pickers below draw from this list.
	 */
	public static final List<WorldBiomeType> NATURAL_CURSE_TYPES = Collections.unmodifiableList(NTYPES);
	/**
	 * Holds types that are biomes but not sub-biomes, highest biomePriority first. Among the
	 * constants here that is JUNGLE, SNOW, FOREST, DESERT, because List.sort is stable and tied
	 * types keep their registration order.
	 */
	public static final List<WorldBiomeType> BIOME_TYPES = Collections.unmodifiableList(BTYPES);

	/**
	 * A curse with no biome role; its initBlocks turns forest grass, stone, ice, sand and
	 * sandstone into corrupted versions and sets DEMONITE_ORE as its ore.
	 */
	public static final WorldBiomeType CORRUPTION = new WorldBiomeType(new ResourceLocation("terraria", "corruption"), true, false, 0)
	{
		final ResourceLocation preview;
		{
			// This initialiser runs after the base constructor has already registered the object,
			// so these fields are still unset during registration.
			surroundBiome = BiomesTC.CORRUPTION;
			spawnBiome = false;
			preview = new ResourceLocation("terraria", "textures/backgrounds/corruption.jpg");
		}

		@Override
		protected void initBlocks()
		{
			this.ore = BlocksTC.DEMONITE_ORE;

			map(BlocksTC.GRASS_FOREST.func_176223_P(), BlocksTC.GRASS_CORRUPTED.func_176223_P());
			map(BlocksTC.STONE.func_176223_P(), BlocksTC.STONE_CORRUPTED.func_176223_P());
			map(BlocksTC.ICE.func_176223_P(), BlocksTC.ICE_CORRUPTED.func_176223_P());
			map(BlocksTC.SAND.func_176223_P(), BlocksTC.SAND_CORRUPTED.func_176223_P());
			map(BlocksTC.SANDSTONE.func_176223_P(), BlocksTC.SANDSTONE_CORRUPTED.func_176223_P());
		}

		@Override
		public ResourceLocation previewIcon()
		{
			return preview;
		}
	};

	/**
	 * Mirrors CORRUPTION, using crimson blocks and CRIMTANE_ORE.
	 */
	public static final WorldBiomeType CRIMSON = new WorldBiomeType(new ResourceLocation("terraria", "crimson"), true, false, 0)
	{
		final ResourceLocation preview;
		{
			surroundBiome = BiomesTC.CRIMSON;
			spawnBiome = false;
			preview = new ResourceLocation("terraria", "textures/backgrounds/crimson.jpg");
		}

		@Override
		protected void initBlocks()
		{
			this.ore = BlocksTC.CRIMTANE_ORE;

			map(BlocksTC.GRASS_FOREST.func_176223_P(), BlocksTC.GRASS_CRIMSON.func_176223_P());
			map(BlocksTC.STONE.func_176223_P(), BlocksTC.STONE_CRIMSON.func_176223_P());
			map(BlocksTC.ICE.func_176223_P(), BlocksTC.ICE_CRIMSON.func_176223_P());
			map(BlocksTC.SAND.func_176223_P(), BlocksTC.SAND_CRIMSON.func_176223_P());
			map(BlocksTC.SANDSTONE.func_176223_P(), BlocksTC.SANDSTONE_CRIMSON.func_176223_P());
		}

		@Override
		public ResourceLocation previewIcon()
		{
			return preview;
		}
	};

	// Just means the forest biome
	public static final WorldBiomeType FOREST = new WorldBiomeType(new ResourceLocation("terraria", "dummy"), false, true, 1)
	{
		{
			surroundBiome = BiomesTC.FOREST;
			spawnBiome = true;
		}

		// With no mappings, cursify and purify return every state unchanged for this type.
		@Override
		protected void initBlocks()
		{
		}
		
		@Override
		public boolean isThisBiome(World world, int x, int z)
		{
			// Reseeds this thread's shared Random from func_72905_C() times the id hash, so the
			// two offsets drawn next depend only on world and id and are the same for every x and
			// z.
			Random rng = WorldBiomeType.rng.get();
			rng.setSeed(world.func_72905_C() * id.hashCode());
			// Each offset lies in [0, 400000000) and shifts the world to its own region of the
			// LongNoise field; dividing by 250 puts blocks 250 apart one noise unit apart. The
			// column counts as forest when the value is at most 120.
			return LongNoise.noise(rng.nextDouble() * 400000000 + x / 250D, rng.nextDouble() * 400000000 + z / 250D, 3) <= 120;
		}
	};
	
	public static final WorldBiomeType JUNGLE = new WorldBiomeType(new ResourceLocation("terraria", "jungle"), false, true, 2)
	{
		{
			surroundBiome = BiomesTC.JUNGLE;
			spawnBiome = false;
		}
		
		@Override
		protected void initBlocks()
		{
			map(BlocksTC.GRASS_FOREST.func_176223_P(), BlocksTC.GRASS_JUNGLE.func_176223_P());
			// Stone and dirt both become mud, yet purify of mud gives stone, because the reverse
			// map keeps only the first source registered for a target.
			map(BlocksTC.STONE.func_176223_P(), BlocksTC.MUD_BLOCK.func_176223_P());
			map(BlocksTC.DIRT.func_176223_P(), BlocksTC.MUD_BLOCK.func_176223_P());
		}
		
		@Override
		public IBlockState cursify(World world, BlockPos pos, IBlockState state)
		{
			IBlockState out = super.cursify(world, pos, state);
			
			// && binds tighter than ||, so mud becomes jungle grass when either the func_177984_a
			// neighbour or the func_177977_b neighbour passes both func_175667_e and
			// func_175623_d.
			if(out.func_177230_c() == BlocksTC.MUD_BLOCK && (world.func_175667_e(pos.func_177984_a()) && world.func_175623_d(pos.func_177984_a()) || world.func_175667_e(pos.func_177977_b()) && world.func_175623_d(pos.func_177977_b())))
				return BlocksTC.GRASS_JUNGLE.func_176223_P();
			
			return out;
		}

		@Override
		public boolean spreadsOn(EnumLayer layer, WorldSize worldSize, BlockPos pos)
		{
			// The layer argument is ignored. Example: if the underworld spread has maxY -300,
			// jungle spreads wherever func_177956_o() is -250 or higher.
			return pos.func_177956_o() >= worldSize.getLayerSpread(EnumLayer.UNDERWORLD).maxY + 50;
		}
	};

	public static final WorldBiomeType SNOW = new WorldBiomeType(new ResourceLocation("terraria", "snow"), false, true, 2)
	{
		// Built inside SNOW's initialiser. Their subBiome flag keeps them out of BIOME_TYPES and
		// curse false keeps them out of NATURAL_CURSE_TYPES, but byId still finds them.
		public final WorldBiomeType SNOW_CRIMSON, SNOW_CORRUPTED;

		{
			this.surroundBiome = BiomesTC.SNOW;
			spawnBiome = true;

			this.SNOW_CRIMSON = new WorldBiomeType(new ResourceLocation("terraria", "snow_crimson"), false, true, 1, true)
			{
				{
					this.surroundBiome = BiomesTC.CRIMSON;
				}

				@Override
				protected void initBlocks()
				{
					map(BlocksTC.GRASS_FOREST.func_176223_P(), BlocksTC.SNOW.func_176223_P());
					map(BlocksTC.STONE.func_176223_P(), BlocksTC.ICE_CRIMSON.func_176223_P());
					map(BlocksTC.SAND.func_176223_P(), BlocksTC.SNOW.func_176223_P());
					map(BlocksTC.CLAY.func_176223_P(), BlocksTC.SNOW.func_176223_P());
					map(BlocksTC.DIRT.func_176223_P(), BlocksTC.SLUSH.func_176223_P());
					map(BlocksTC.SILT.func_176223_P(), BlocksTC.SLUSH.func_176223_P());
				}
				
				@Override
				public IBlockState cursify(World world, BlockPos pos, IBlockState state)
				{
					// Follows the same rules as SNOW's cursify further down, except that mapped
					// stone becomes crimson ice.
					if(state.func_177230_c() == BlocksTC.DIRT)
						return pos.func_177956_o() > -6 ? BlocksTC.SNOW.func_176223_P() : BlocksTC.SLUSH.func_176223_P();
					
					if(pos.func_177956_o() < 18 && state.func_177230_c() != Blocks.field_150355_j)
						return state;
					
					IBlockState out = super.cursify(world, pos, state);
					
					if(out.func_177230_c() == Blocks.field_150355_j && world.func_175667_e(pos.func_177984_a()) && world.func_175623_d(pos.func_177984_a()) && pos.func_177956_o() <= 0)
						return BlocksTC.THIN_ICE.func_176223_P();
					
					return out;
				}
			};

			this.SNOW_CORRUPTED = new WorldBiomeType(new ResourceLocation("terraria", "snow_corrupted"), false, true, 1, true)
			{
				{
					this.surroundBiome = BiomesTC.CORRUPTION;
				}

				@Override
				protected void initBlocks()
				{
					map(BlocksTC.GRASS_FOREST.func_176223_P(), BlocksTC.SNOW.func_176223_P());
					map(BlocksTC.STONE.func_176223_P(), BlocksTC.ICE_CORRUPTED.func_176223_P());
					map(BlocksTC.SAND.func_176223_P(), BlocksTC.SNOW.func_176223_P());
					map(BlocksTC.CLAY.func_176223_P(), BlocksTC.SNOW.func_176223_P());
					map(BlocksTC.DIRT.func_176223_P(), BlocksTC.SLUSH.func_176223_P());
					map(BlocksTC.SILT.func_176223_P(), BlocksTC.SLUSH.func_176223_P());
				}
				
				@Override
				public IBlockState cursify(World world, BlockPos pos, IBlockState state)
				{
					// Follows the same rules as SNOW's cursify further down, except that mapped
					// stone becomes corrupted ice.
					if(state.func_177230_c() == BlocksTC.DIRT)
						return pos.func_177956_o() > -6 ? BlocksTC.SNOW.func_176223_P() : BlocksTC.SLUSH.func_176223_P();
					
					if(pos.func_177956_o() < 18 && state.func_177230_c() != Blocks.field_150355_j)
						return state;
					
					IBlockState out = super.cursify(world, pos, state);
					
					if(out.func_177230_c() == Blocks.field_150355_j && world.func_175667_e(pos.func_177984_a()) && world.func_175623_d(pos.func_177984_a()) && pos.func_177956_o() <= 0)
						return BlocksTC.THIN_ICE.func_176223_P();
					
					return out;
				}
			};
		}

		@Override
		protected void initBlocks()
		{
			map(BlocksTC.GRASS_FOREST.func_176223_P(), BlocksTC.SNOW.func_176223_P());
			// Sand, clay and grass all map to snow; purify of snow returns forest grass, the first
			// source registered for it.
			map(BlocksTC.STONE.func_176223_P(), BlocksTC.ICE.func_176223_P());
			map(BlocksTC.SAND.func_176223_P(), BlocksTC.SNOW.func_176223_P());
			map(BlocksTC.CLAY.func_176223_P(), BlocksTC.SNOW.func_176223_P());
			map(BlocksTC.DIRT.func_176223_P(), BlocksTC.SLUSH.func_176223_P());
			map(BlocksTC.SILT.func_176223_P(), BlocksTC.SLUSH.func_176223_P());
		}
		
		@Override
		public boolean spreadsOn(EnumLayer layer, WorldSize worldSize, BlockPos pos)
		{
			// Integer division truncates toward zero: -201 and -40 give -241 / 2 = -120, not -121.
			IntRangePredicate pred = worldSize.getLayerSpread(EnumLayer.CAVERNS);
			// This is the caverns midpoint. Example: caverns -200..-40 gives y >= -120.
			return pos.func_177956_o() >= (pred.maxY + pred.minY) / 2;
		}
		
		@Override
		public IBlockState cursify(World world, BlockPos pos, IBlockState state)
		{
			// Dirt bypasses the map, which would give slush, and depends on func_177956_o()
			// instead: -5 gives snow, while -6 and below give slush.
			if(state.func_177230_c() == BlocksTC.DIRT)
				return pos.func_177956_o() > -6 ? BlocksTC.SNOW.func_176223_P() : BlocksTC.SLUSH.func_176223_P();
			
			// Below 18, every other state except Blocks.field_150355_j is returned untouched, so
			// stone and sand at that level are never mapped.
			if(pos.func_177956_o() < 18 && state.func_177230_c() != Blocks.field_150355_j)
				return state;
			
			IBlockState out = super.cursify(world, pos, state);
			
			// The map has no entry for Blocks.field_150355_j, so out is still that block here. It
			// becomes thin ice only when func_177956_o() is at most 0 and the func_177984_a
			// neighbour passes func_175667_e and func_175623_d; from 1 to 17 it stays unchanged.
			if(out.func_177230_c() == Blocks.field_150355_j && world.func_175667_e(pos.func_177984_a()) && world.func_175623_d(pos.func_177984_a()) && pos.func_177956_o() <= 0)
				return BlocksTC.THIN_ICE.func_176223_P();
			
			return out;
		}

		@Override
		public WorldBiomeType intersect(WorldBiomeType other)
		{
			// Reached either directly or through a curse's intersect, so SNOW and CRIMSON give
			// SNOW_CRIMSON in either order; any other type leaves plain SNOW.
			if(other == CRIMSON)
				return SNOW_CRIMSON;
			if(other == CORRUPTION)
				return SNOW_CORRUPTED;
			return this;
		}
	};

	public static final WorldBiomeType DESERT = new WorldBiomeType(new ResourceLocation("terraria", "desert"), false, true, 1)
	{
		public final WorldBiomeType DESERT_CRIMSON, DESERT_CORRUPTED;

		{
			this.surroundBiome = BiomesTC.DESERT;
			spawnBiome = false;

			this.DESERT_CRIMSON = new WorldBiomeType(new ResourceLocation("terraria", "desert_crimson"), false, true, 1, true)
			{
				{
					this.surroundBiome = BiomesTC.CRIMSON;
				}

				@Override
				protected void initBlocks()
				{
					map(BlocksTC.GRASS_FOREST.func_176223_P(), BlocksTC.SAND_CRIMSON.func_176223_P());
					map(BlocksTC.STONE.func_176223_P(), BlocksTC.STONE_CRIMSON.func_176223_P());
					map(BlocksTC.SAND.func_176223_P(), BlocksTC.SAND_CRIMSON.func_176223_P());
					map(BlocksTC.CLAY.func_176223_P(), BlocksTC.SAND_CRIMSON.func_176223_P());
					map(BlocksTC.DIRT.func_176223_P(), BlocksTC.SANDSTONE_CRIMSON.func_176223_P());
					map(BlocksTC.SILT.func_176223_P(), BlocksTC.SANDSTONE_CRIMSON.func_176223_P());
				}
				
				@Override
				public IBlockState cursify(World world, BlockPos pos, IBlockState state)
				{
					// Follows the same layering as DESERT's cursify further down, using crimson
					// sand and sandstone.
					if(state.func_177230_c() == BlocksTC.DIRT)
						return (pos.func_177956_o() + noise.getValue(pos.func_177958_n() / 16D, pos.func_177952_p() / 16D) * 8) > 4 ? BlocksTC.SAND_CRIMSON.func_176223_P() : BlocksTC.SANDSTONE_CRIMSON.func_176223_P();
					
					if(state.func_177230_c() == BlocksTC.STONE && (pos.func_177956_o() + noise.getValue(pos.func_177958_n() / 16D, pos.func_177952_p() / 16D) * 8) > -48)
						return BlocksTC.SANDSTONE_CRIMSON.func_176223_P();
					
					if(pos.func_177956_o() < 18)
						return state;
					
					return super.cursify(world, pos, state);
				}
			};

			this.DESERT_CORRUPTED = new WorldBiomeType(new ResourceLocation("terraria", "desert_corrupted"), false, true, 1, true)
			{
				{
					this.surroundBiome = BiomesTC.CORRUPTION;
				}

				@Override
				protected void initBlocks()
				{
					map(BlocksTC.GRASS_FOREST.func_176223_P(), BlocksTC.SAND_CORRUPTED.func_176223_P());
					map(BlocksTC.STONE.func_176223_P(), BlocksTC.STONE_CORRUPTED.func_176223_P());
					map(BlocksTC.SAND.func_176223_P(), BlocksTC.SAND_CORRUPTED.func_176223_P());
					map(BlocksTC.CLAY.func_176223_P(), BlocksTC.SAND_CORRUPTED.func_176223_P());
					map(BlocksTC.DIRT.func_176223_P(), BlocksTC.SANDSTONE_CORRUPTED.func_176223_P());
					map(BlocksTC.SILT.func_176223_P(), BlocksTC.SANDSTONE_CORRUPTED.func_176223_P());
				}
				
				@Override
				public IBlockState cursify(World world, BlockPos pos, IBlockState state)
				{
					// Follows the same layering as DESERT's cursify further down, using corrupted
					// sand and sandstone.
					if(state.func_177230_c() == BlocksTC.DIRT)
						return (pos.func_177956_o() + noise.getValue(pos.func_177958_n() / 16D, pos.func_177952_p() / 16D) * 8) > 4 ? BlocksTC.SAND_CORRUPTED.func_176223_P() : BlocksTC.SANDSTONE_CORRUPTED.func_176223_P();
					
					if(state.func_177230_c() == BlocksTC.STONE && (pos.func_177956_o() + noise.getValue(pos.func_177958_n() / 16D, pos.func_177952_p() / 16D) * 8) > -48)
						return BlocksTC.SANDSTONE_CORRUPTED.func_176223_P();
					
					if(pos.func_177956_o() < 18)
						return state;
					
					return super.cursify(world, pos, state);
				}
			};
		}

		@Override
		protected void initBlocks()
		{
			map(BlocksTC.GRASS_FOREST.func_176223_P(), BlocksTC.SAND.func_176223_P());
			map(BlocksTC.CLAY.func_176223_P(), BlocksTC.SAND.func_176223_P());
			map(BlocksTC.DIRT.func_176223_P(), BlocksTC.SANDSTONE.func_176223_P());
			map(BlocksTC.SILT.func_176223_P(), BlocksTC.SANDSTONE.func_176223_P());
		}
		
		@Override
		public IBlockState cursify(World world, BlockPos pos, IBlockState state)
		{
			// Noise sampled every 16 blocks and scaled by 8 moves the line between sand and
			// sandstone. At func_177956_o() 3, a noise value of 0.25 gives 3 + 2 = 5, which is
			// above 4, so sand; a noise value of 0 gives 3, so sandstone.
			if(state.func_177230_c() == BlocksTC.DIRT)
				return (pos.func_177956_o() + noise.getValue(pos.func_177958_n() / 16D, pos.func_177952_p() / 16D) * 8) > 4 ? BlocksTC.SAND.func_176223_P() : BlocksTC.SANDSTONE.func_176223_P();
			
			// Stone becomes sandstone while func_177956_o() plus the same offset stays above -48.
			// Deeper stone falls through, and below 18 the next check returns it unchanged.
			if(state.func_177230_c() == BlocksTC.STONE && (pos.func_177956_o() + noise.getValue(pos.func_177958_n() / 16D, pos.func_177952_p() / 16D) * 8) > -48)
				return BlocksTC.SANDSTONE.func_176223_P();
			
			if(pos.func_177956_o() < 18)
				return state;
			
			// Only from 18 upward do grass, clay and silt reach the shared map.
			return super.cursify(world, pos, state);
		}

		@Override
		public WorldBiomeType intersect(WorldBiomeType other)
		{
			// Gives the same result whether called directly or through CRIMSON's or CORRUPTION's
			// intersect.
			if(other == CRIMSON)
				return DESERT_CRIMSON;
			if(other == CORRUPTION)
				return DESERT_CORRUPTED;
			return this;
		}
	};

	/**
	 * Forward tables used by cursify; exact-state entries are checked before whole-block entries.
	 */
	protected final Map<Block, IBlockState> blk2StateMap = new HashMap<>();
	protected final Map<IBlockState, IBlockState> state2StateMap = new HashMap<>();
	protected final Map<IBlockState, Block> state2BlkMap = new HashMap<>();
	/**
	 * Reverse of state2StateMap: the first source mapped to a target is kept, and later ones do
	 * not replace it.
	 */
	protected final Map<IBlockState, IBlockState> state2State2Map = new HashMap<>();

	/**
	 * Set only by the initBlocks of CORRUPTION and CRIMSON; null for other types and until $()
	 * runs.
	 */
	protected Block ore;

	public final ResourceLocation id;
	public final boolean isCurse;

	/**
	 * Returns null for an unknown id, as HashMap.get does.
	 */
	public static WorldBiomeType byId(ResourceLocation id)
	{
		return CURSE_TYPE_MAP.get(id);
	}

	/**
	 * An unknown id falls back to a pick from NATURAL_CURSE_TYPES made with a Random built from
	 * the given seed.
	 */
	public static WorldBiomeType byIdOrSeed(ResourceLocation id, long seed)
	{
		return CURSE_TYPE_MAP.containsKey(id) ? CURSE_TYPE_MAP.get(id) : ListUtils.random(NATURAL_CURSE_TYPES, new Random(seed));
	}

	public static WorldBiomeType byIdOrRandom(ResourceLocation id)
	{
		return CURSE_TYPE_MAP.containsKey(id) ? CURSE_TYPE_MAP.get(id) : random();
	}

	public static WorldBiomeType seed(long seed)
	{
		return ListUtils.random(NATURAL_CURSE_TYPES, new Random(seed));
	}

	public static WorldBiomeType random()
	{
		// Uses ThreadLocalRandom, so repeated calls need not agree.
		return ListUtils.random(NATURAL_CURSE_TYPES, ThreadLocalRandom.current());
	}

	public InputStream readIcon(boolean hardmode)
	{
		// Example: CORRUPTION with hardmode true reads
		// /assets/terraria/worldicons/corruption_hardmode.png; getResourceAsStream returns null if
		// that resource is absent.
		return getClass().getResourceAsStream("/assets/" + id.func_110624_b() + "/worldicons/" + id.func_110623_a() + "_" + (hardmode ? "hardmode" : "default") + ".png");
	}

	public static void createCurseFrom(World world, BlockPos pos)
	{
		WorldDataTC wd = WorldDataTC.get(world);
		boolean hardmode = wd.hardmode;

		// Curses spread only in hardmode.
		if(!hardmode)
			return;

		WorldBiomeType type = wd.getCurse();

		// nextInt(3) - 1 yields -1, 0 or 1 on each axis, which picks one of 27 cells, one of them
		// pos itself.
		BlockPos cp = pos.func_177982_a(world.field_73012_v.nextInt(3) - 1, world.field_73012_v.nextInt(3) - 1, world.field_73012_v.nextInt(3) - 1);

		// The zero offset, 1 case in 27, would only re-curse the source block, so that attempt is
		// dropped.
		if(cp.equals(pos))
			return;

		// Uses the position-free cursify, so overrides such as JUNGLE's mud-to-grass rule do not
		// apply here.
		IBlockState origin, cursed = type.cursify(origin = world.func_180495_p(cp));

		if(!Objects.equals(origin, cursed))
			world.func_180501_a(cp, cursed, 0b10010);
	}

	/**
	 * When false, the default isThisBiome keeps the type out of a noisy disc around the origin.
	 */
	protected boolean spawnBiome = false;
	/**
	 * Higher values sort earlier in BIOME_TYPES.
	 */
	public final int biomePriority;

	public WorldBiomeType(ResourceLocation id, boolean curse, boolean biome, int biomePriority)
	{
		this(id, curse, biome, biomePriority, false);
	}

	public WorldBiomeType(ResourceLocation id, boolean curse, boolean biome, int biomePriority, boolean subBiome)
	{
		// A duplicate id throws before anything is written, so the registries are left as they
		// were.
		if(TYPEMAP.containsKey(id))
			throw new IllegalArgumentException("World Curse with type " + JSONObject.quote(id.toString()) + " already exists.");

		this.id = id;
		this.isCurse = curse;
		this.biomePriority = biomePriority;

		TYPEMAP.put(id, this);
		TYPES.add(this);

		if(isCurse)
			NTYPES.add(this);

		if(biome && !subBiome)
		{
			BTYPES.add(this);
			// Re-sorted after every addition, so the list stays ordered highest priority first.
			BTYPES.sort(Comparator.comparingInt((WorldBiomeType t) -> t.biomePriority).reversed());
		}

		// The noise is seeded from EntityDrippler.hash of the id string rather than from a world
		// seed, so each type gets its own fixed field.
		Random byId = new Random(EntityDrippler.hash(id.toString()));
		noise = new OpenPerlinNoise(byId, 2);
	}

	public WorldBiomeType map(IBlockState src, IBlockState dst)
	{
		// A later call for the same src replaces the forward entry, but the reverse entry keeps
		// the first src.
		state2StateMap.put(src, dst);
		if(!state2State2Map.containsKey(dst))
			state2State2Map.put(dst, src);
		return this;
	}

	public WorldBiomeType map(Block src, IBlockState dst)
	{
		blk2StateMap.put(src, dst);
		if(!state2BlkMap.containsKey(dst))
			state2BlkMap.put(dst, src);
		return this;
	}

	/**
	 * Position-aware hook for subclasses; the default ignores world and pos.
	 */
	public IBlockState cursify(World world, BlockPos pos, IBlockState state)
	{
		return cursify(state);
	}

	public IBlockState cursify(IBlockState state)
	{
		if(state2StateMap.containsKey(state))
			return state2StateMap.get(state);
		if(blk2StateMap.containsKey(state.func_177230_c()))
			return blk2StateMap.get(state.func_177230_c());
		return state;
	}

	public IBlockState purify(IBlockState state)
	{
		// Reverse lookup: an exact-state source wins, then a whole-block source is returned as its
		// func_176223_P() state.
		if(state2State2Map.containsKey(state))
			return state2State2Map.get(state);
		if(state2BlkMap.containsKey(state))
			return state2BlkMap.get(state).func_176223_P();
		return state;
	}

	public Block getOre()
	{
		return ore;
	}

	/**
	 * Called only through $(); until then all four maps are empty, and cursify and purify return
	 * their input.
	 */
	protected abstract void initBlocks();

	public ResourceLocation previewIcon()
	{
		return null;
	}

	protected OpenPerlinNoise noise;
	private final OnetimeCaller onceInitBlocks = new OnetimeCaller(this::initBlocks);

	// Runs initBlocks only on the first call
	public void $()
	{
		onceInitBlocks.call();
	}

	/**
	 * One Random per thread, reseeded by callers such as FOREST.isThisBiome, so concurrent callers
	 * do not disturb each other's seed.
	 */
	public static final ThreadLocal<Random> rng = ThreadLocal.withInitial(Random::new);

	protected TerrariaBiome surroundBiome;

	public boolean isThisBiome(World world, int x, int z)
	{
		// Non-spawn types are kept out of a disc around x 0, z 0 whose radius is 256 plus three
		// times the noise at that block. The casts to double stop x * x from overflowing int.
		if(!spawnBiome && (Math.sqrt((double) x * x + (double) z * z) < 256 + noise.getValue(x, z) * 3))
			return false;

		// Example: a noise value of -1 gives 2 * 64 = 128, which passes for a normal type but not
		// for a curse. A curse needs noise at or below about -2.92 to reach 5.
		double snoise = (noise.getValue(x / 512D, z / 512D) + 3) * 64;

		return snoise <= (isCurse ? 5 : 128);
	}

	public boolean isThisBiome(World world, BlockPos pos)
	{
		return isThisBiome(world, pos.func_177958_n(), pos.func_177952_p());
	}

	public WorldBiomeType intersect(WorldBiomeType other)
	{
		// A curse defers to the other type's intersect, so CRIMSON with SNOW reaches SNOW's
		// override and returns SNOW_CRIMSON. A non-curse type without an override returns itself.
		return isCurse ? other.intersect(this) : this;
	}

	public TerrariaBiome getSurroundBiome()
	{
		return surroundBiome;
	}
	
	public boolean spreadsOn(EnumLayer layer, WorldSize worldSize, BlockPos pos)
	{
		// Covers only the SURFACE and UNDERGROUND layers; JUNGLE and SNOW override it with
		// func_177956_o() checks instead.
		return layer == EnumLayer.SURFACE || layer == EnumLayer.UNDERGROUND;
	}
}
