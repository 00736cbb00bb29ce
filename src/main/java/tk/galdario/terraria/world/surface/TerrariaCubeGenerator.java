/*
 * Builds and decorates the terrain of a round island world for cubic chunks. generateCube fills
 * each 16x16x16 cube from noise: air above a height map, forest grass on it and dirt then stone
 * below, an ash and lava underworld band near the bottom, and sand beaches and ocean past a noisy
 * world radius, with the position's biome then allowed to reshape each block. populate runs later
 * on every cube and uses the world random, reseeded from the world seed and cube coordinates, for
 * occasional cave worms with cobwebs, ore, clay and stone veins, hellstone, at most one chest, and
 * top-soil decoration. All noise fields are built in the constructor in a fixed order from one
 * seeded Random, so generateCube, getGenHeight and populate read identical noise at the same
 * coordinates.
 */
package tk.galdario.terraria.world.surface;

import com.google.common.base.Predicates;
import com.galdario.hammercore.internal.blocks.base.IBlockHorizontal;
import com.galdario.hammercore.utils.ListUtils;
import com.galdario.hammercore.utils.base.Cast;
import com.galdario.hammercore.utils.math.OpenPerlinNoise;
import com.galdario.hammercore.utils.math.OpenSimplexNoise;
import com.galdario.hammercore.world.gen.WorldGenMinableHC;

import io.github.opencubicchunks.cubicchunks.api.util.Box;
import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorld;
import io.github.opencubicchunks.cubicchunks.api.worldgen.CubePrimer;
import io.github.opencubicchunks.cubicchunks.api.worldgen.ICubeGenerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.blocks.AlternativeOre;
import tk.galdario.terraria.api.blocks.BlockMaterial;
import tk.galdario.terraria.api.blocks.ICaveFormableBlock;
import tk.galdario.terraria.api.blocks.IOreGenReplaceable;
import tk.galdario.terraria.api.blocks.ITopSoilBlock;
import tk.galdario.terraria.api.world.EnumLayer;
import tk.galdario.terraria.api.world.WorldBiomeType;
import tk.galdario.terraria.api.world.WorldSize;
import tk.galdario.terraria.block.grass.BlockTerrariaGrass;
import tk.galdario.terraria.block.tiles.storage.TileChest;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.common.loot.TerraLootManager;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.world.api.CaveWormAPI;
import tk.galdario.terraria.world.api.SimplexSphereFormer;
import tk.galdario.terraria.world.api.WorldgenHelper;
import tk.galdario.terraria.world.api.WormConfig;

public class TerrariaCubeGenerator implements ICubeGenerator
{
	/**
	 * World this generator builds for; also the source of the seed and the lazily loaded world
	 * data.
	 */
	public final World world;
	
	/* Cave Worms */
	public final OpenPerlinNoise caveGenNoise;
	
	/* Beach loops */
	public final OpenSimplexNoise beachNoise1;
	/**
	 * Sampled at 1/16 block scale to widen or narrow the island radius by up to several dozen
	 * blocks.
	 */
	public final OpenSimplexNoise beachNoise2;
	public final OpenSimplexNoise beachNoise3;
	
	/* Underworld floor holes */
	public final OpenPerlinNoise hellFloorNoise;
	/**
	 * Read at several scales: /128 lowers the underworld top, /8 and unscaled coordinates fuzz it,
	 * and /16 adds to the floor shape.
	 */
	public final OpenPerlinNoise hellCeilingNoise;
	
	public final OpenPerlinNoise terrainNoise;
	public final OpenPerlinNoise hillsNoise;
	public final OpenSimplexNoise biomeNoise;
	
	/**
	 * Cached by getWorldData; the constructor already fills it, and the null check refetches it if
	 * it is ever cleared.
	 */
	WorldDataTC worldData;
	
	public WorldDataTC getWorldData()
	{
		if(worldData == null)
			worldData = WorldDataTC.get(world);
		return worldData;
	}
	
	public WorldBiomeType getCurse()
	{
		return getWorldData().getCurse();
	}
	
	public WorldSize getWorldSize()
	{
		return getWorldData().getWorldSize();
	}
	
	public World getWorld()
	{
		return world;
	}
	
	/**
	 * Surface height comes from 33 + 8 + terrain noise plus a hill bonus, truncated to int by the
	 * compound add. The hill term is (hills/4)^3 and counts only when positive: hills noise 8
	 * gives 2, cubed 8, adding 8*8/8 = 8 blocks. The island radius is first enlarged by
	 * 3*snoise^2, where snoise is beachNoise2 times 4 inside the radius and falls to 0 once a
	 * point is 36 blocks outside it; noise 0.5 inside gives snoise 2 and a radius 12 larger.
	 */
	public int getGenHeight(int xf, int zf)
	{
		int seaLevel = 32;
		double dist = Math.sqrt((double) xf * xf + (double) zf * zf);
		double worldSize = getWorldSize().getWorldRadius();
		double snoise = beachNoise2.eval(xf / 16F, zf / 16F) * (dist > worldSize ? Math.max(0, 4.0 - Math.sqrt(dist - worldSize) / 1.5) : 4.0);
		snoise *= snoise;
		worldSize += snoise * 3;
		int surfY = 33;
		double tsnoise = 8.0 + terrainNoise.getValue(xf / 16F, zf / 16F);
		double hillNoise = hillsNoise.getValue(xf / 16F, zf / 16F) / 4;
		hillNoise *= hillNoise * hillNoise;
		if(hillNoise > 0)
			tsnoise += hillNoise * hillNoise / 8;
		// Within 60 blocks inside the shore the whole terrain offset is scaled toward 0, e.g. 30
		// blocks in multiplies it by 30/60 = 0.5, so land slopes down to the beach.
		if(worldSize - dist > 0 && worldSize - dist < 60)
		{
			float approach = Math.round(worldSize - dist) / 60F;
			tsnoise *= approach;
		}
		surfY += tsnoise;
		return surfY;
	}
	
	/**
	 * Each column repeats getGenHeight's radius perturbation so dist and worldSize here agree with
	 * the height it returns; the block chosen for every Y is then overridden step by step by
	 * underworld, beach and cut rules.
	 */
	@Override
	public CubePrimer generateCube(int cubeX, int cubeY, int cubeZ)
	{
		WorldSize ws = getWorldSize();
		
		int seaLevel = 32;
		int hardCut = ws.getLayerSpread(EnumLayer.SPACE).minY;
		int hellStart = ws.getLayerSpread(EnumLayer.UNDERWORLD).maxY;
		
		CubePrimer primer = new CubePrimer();
		
		for(int x = 0; x < 16; x++)
			for(int z = 0; z < 16; z++)
			{
				int xf = cubeX * 16 + x;
				int zf = cubeZ * 16 + z;
				
				double dist = Math.sqrt((double) xf * xf + (double) zf * zf);
				double worldSize = getWorldSize().getWorldRadius();
				
				double snoise = beachNoise2.eval(xf / 16F, zf / 16F) * (dist > worldSize ? Math.max(0, 4.0 - Math.sqrt(dist - worldSize) / 1.5) : 4.0);
				snoise *= snoise;
				worldSize += snoise * 3;
				
				int surfY = getGenHeight(xf, zf);
				
				for(int y = 0; y < 16; y++)
				{
					int yf = cubeY * 16 + y;
					boolean cut = yf >= hardCut;
					
					int seaLevelCube = 32;
					
					BlockPos pos = new BlockPos(xf, yf, zf);
					
					WorldBiomeType biome = WorldgenHelper.getBiome(this, pos);
					
					// The layer is looked up at a Y shifted by twice the terrain noise, so layer
					// borders wave instead of lying flat.
					double terraNoise = terrainNoise.getValue((float) pos.func_177958_n() / 16F, (float) pos.func_177952_p() / 16F) * 2;
					EnumLayer layer = WorldgenHelper.getWorldLayer(world, pos.func_177963_a(0, terraNoise, 0));
					
					// Below the surface, dirt holds while yf + terraNoise > 0; with terraNoise 3
					// the stone starts at y -3.
					IBlockState place = yf > surfY ? Blocks.field_150350_a.func_176223_P() : (yf == surfY ? BlocksTC.GRASS_FOREST.func_176223_P() : (yf + terraNoise > 0 ? BlocksTC.DIRT.func_176223_P() : BlocksTC.STONE.func_176223_P()));
					
					// Surface and underground layers always take the biome; deeper layers only
					// where the biome reports that it spreads into them.
					boolean applyBiome = layer == EnumLayer.SURFACE || layer == EnumLayer.UNDERGROUND || biome.spreadsOn(layer, ws, pos);
					
					double hellElevation = hellCeilingNoise.getValue(xf / 128F, zf / 128F);
					// Higher ceiling noise lowers the underworld top.
					double elevatedHellStart = hellStart - hellElevation;
					boolean hell = false;
					
					// Only blocks up to 32 above that lowered top are tested for the underworld.
					if(yf <= elevatedHellStart + 32)
					{
						// Fuzz the hell ceiling a bit.
						double fuzzedHellStart = elevatedHellStart + hellCeilingNoise.getValue(xf / 8F, zf / 8F) / 32 * 10;
						
						if(yf <= fuzzedHellStart + (hellCeilingNoise.getValue(xf, zf) / 4))
						{
							hell = true;
							// The top 12 blocks under the fuzzed ceiling are an ash roof; below it
							// lies open air, then a lava strip in the 6 blocks from
							// fuzzedHellStart-68 down to -74 wherever the noisy ash floor has not
							// reached that high, then solid ash.
							if(yf >= fuzzedHellStart - 12)
								place = BlocksTC.ASH.func_176223_P();
							else
							{
								double floorNoise = hellFloorNoise.getValue(xf / 16f, zf / 16f) / 4;
								floorNoise *= Math.sqrt(floorNoise);
								floorNoise += hellCeilingNoise.getValue(xf / 16f, zf / 16f) / 10;
								
								if(yf <= fuzzedHellStart - 68 + (floorNoise) * 4)
									place = BlocksTC.ASH.func_176223_P();
								else if(yf <= hellStart - 68)
									place = yf >= fuzzedHellStart - 74 ? Blocks.field_150353_l.func_176223_P() : BlocksTC.ASH.func_176223_P();
								else
									place = Blocks.field_150350_a.func_176223_P();
							}
						}
					}
					
					// Past the radius, everything above y 32 is cleared; below, the sea floor
					// drops with distance. At 25 blocks out with zero noise, extraDist is
					// sqrt(100) = 10, so water fills from y 25 up to 32, sand lies between y 10
					// and 24, and stone lies below unless the underworld claimed the block.
					if(dist >= worldSize)
					{
						if(yf > 32)
							cut = true;
						else
						{
							double extraDist = Math.sqrt((dist - worldSize) * 4.0);
							
							extraDist += beachNoise1.eval(xf / 16F, zf / 16F) * 4;
							int raise = 0;
							
							// The raise shrinks with distance because worldSize/(dist*3) falls as
							// dist grows past the radius.
							raise = (int) (raise + beachNoise3.eval(xf / 16F, zf / 16F) * 10 * (worldSize / (dist * 3)));
							
							if(yf >= 32 - extraDist + raise + 3)
								place = Blocks.field_150355_j.func_176223_P();
							else if(yf >= 32 - extraDist - 12)
								place = BlocksTC.SAND.func_176223_P();
							else if(!hell)
								place = BlocksTC.STONE.func_176223_P();
						}
						// Ocean and beach blocks skip biome conversion so every biome shares the
						// same shoreline.
						applyBiome = false;
					} else if(worldSize - dist < 60)
					{
						// In the 60-block shore band, grass always becomes sand, and stone or dirt
						// does too when its Y is above the raw beachNoise1 value at unscaled
						// coordinates.
						if(place == BlocksTC.GRASS_FOREST.func_176223_P() || ((place == BlocksTC.STONE.func_176223_P() || place == BlocksTC.DIRT.func_176223_P()) && yf > beachNoise1.eval(xf, zf)))
						{
							place = BlocksTC.SAND.func_176223_P();
							applyBiome = false;
						}
					}
					
					// Anything at or above the space layer's minimum Y, or above y 32 past the
					// radius, is forced to air last so no earlier rule can fill it.
					if(cut)
						place = Blocks.field_150350_a.func_176223_P();
					
					primer.setBlockState(x, y, z, applyBiome ? biome.cursify(world, pos, place) : place);
				}
			}
		
		return primer;
	}
	
	/**
	 * Noise fields must be created in this order from the same Random; reordering them gives every
	 * field a different seed and changes all terrain for existing worlds.
	 */
	public TerrariaCubeGenerator(World world)
	{
		this.world = world;
		
		worldData = WorldDataTC.get(world);
		
		Random rand = new Random(world.func_72905_C());
		for(int i = 0; i < 4; ++i)
			rand.setSeed(rand.nextLong());
		
		beachNoise1 = new OpenSimplexNoise(rand);
		beachNoise2 = new OpenSimplexNoise(rand);
		beachNoise3 = new OpenSimplexNoise(rand);
		caveGenNoise = new OpenPerlinNoise(rand, 4);
		hellFloorNoise = new OpenPerlinNoise(rand, 4);
		hellCeilingNoise = new OpenPerlinNoise(rand, 4);
		terrainNoise = new OpenPerlinNoise(rand, 4);
		hillsNoise = new OpenPerlinNoise(rand, 4);
		biomeNoise = new OpenSimplexNoise(rand);
		
		// Spawn is set one block above the surface at the origin. dist is 0 and worldSize is
		// 90000, so the 60-block shore taper never applies and the height is 33 + 8 + terrain
		// noise, without getGenHeight's hill term.
		int xf = 0, zf = 0;
		
		int seaLevel = 32;
		double dist = Math.sqrt(xf * xf + zf * zf);
		double worldSize = 90000;
		double snoise = beachNoise2.eval(xf / 16F, zf / 16F) * (dist > worldSize ? Math.max(0, 4.0 - Math.sqrt(dist - worldSize) / 1.5) : 4.0);
		snoise *= snoise;
		worldSize += snoise * 3;
		
		int surfY = 33;
		double tsnoise = 8.0 + terrainNoise.getValue(xf / 16F, zf / 16F);
		if(worldSize - dist > 0 && worldSize - dist < 60)
		{
			float approach = Math.round(worldSize - dist) / 60F;
			tsnoise *= approach;
		}
		surfY += tsnoise;
		
		world.func_175652_B(new BlockPos(0, surfY + 1, 0));
	}
	
	/**
	 * Every column reports the same biome: the low byte of TerrariaCraft.biome's id fills the
	 * whole biome array.
	 */
	@Override
	public void generateColumn(Chunk column)
	{
		Arrays.fill(column.func_76605_m(), (byte) (Biome.func_185362_a(TerrariaCraft.biome) & 255));
	}
	
	@Override
	public List<Biome.SpawnListEntry> getPossibleCreatures(EnumCreatureType creatureType, BlockPos pos)
	{
		// No creature spawns are offered for any position.
		return Collections.emptyList();
	}
	
	@Override
	public void recreateStructures(ICube cube)
	{
	}
	
	@Override
	public void recreateStructures(Chunk column)
	{
	}
	
	@Nullable
	@Override
	public BlockPos getClosestStructure(String name, BlockPos pos, boolean findUnexplored)
	{
		return null;
	}
	
	/**
	 * Field initializers and this instance block run before the constructor body, so both configs
	 * are complete before populate can use them.
	 */
	final WormConfig caveWormConfig = new WormConfig(2, 9);
	final WormConfig mushcaveWormConfig = new WormConfig(5, 12);
	{
		caveWormConfig.ySpreadAmplitude = 4;
		caveWormConfig.ySpreadThreshHold = .1;
		caveWormConfig.ySpreadFrequency = .2;
		caveWormConfig.fillingIgnoreMaterials.add(Blocks.field_150353_l.func_176223_P());
		caveWormConfig.fillingIgnoreMaterials.add(Blocks.field_150355_j.func_176223_P());
		caveWormConfig.fillingIgnoreMaterials.add(BlocksTC.SAND.func_176223_P());
		caveWormConfig.fillingIgnoreMaterials.add(BlocksTC.SAND_CORRUPTED.func_176223_P());
		caveWormConfig.fillingIgnoreMaterials.add(BlocksTC.SAND_CRIMSON.func_176223_P());
		caveWormConfig.fillingIgnoreMaterials.add(BlocksTC.BOREAL_TREE.func_176223_P());
		caveWormConfig.fillingIgnoreMaterials.add(BlocksTC.SHADE_TREE.func_176223_P());
		caveWormConfig.fillingIgnoreMaterials.add(BlocksTC.CORRUPTED_TREE.func_176223_P());
		caveWormConfig.fillingIgnoreMaterials.add(BlocksTC.JUNGLE_TREE.func_176223_P());
		caveWormConfig.fillingIgnoreMaterials.add(BlocksTC.FOREST_TREE.func_176223_P());
		caveWormConfig.fillingIgnoreMaterials.add(BlocksTC.CACTUS_TREE.func_176223_P());
		// Cave worms may only clear ICaveFormableBlock blocks below y 64.
		caveWormConfig.canClear = (w, pos) -> pos.func_177956_o() < 64 && w.func_180495_p(pos).func_177230_c() instanceof ICaveFormableBlock;
		
		mushcaveWormConfig.ySpreadAmplitude = .25;
		mushcaveWormConfig.xSpreadAmplitude = .25;
		mushcaveWormConfig.zSpreadAmplitude = .25;
		mushcaveWormConfig.ySpreadThreshHold = .025;
		mushcaveWormConfig.ySpreadFrequency = .05;
		mushcaveWormConfig.xMovementOctaves = 5;
		mushcaveWormConfig.yMovementOctaves = 5;
		mushcaveWormConfig.zMovementOctaves = 5;
		mushcaveWormConfig.fillingIgnoreMaterials.add(Blocks.field_150353_l.func_176223_P());
		mushcaveWormConfig.fillingIgnoreMaterials.add(Blocks.field_150355_j.func_176223_P());
		mushcaveWormConfig.canClear = (w, pos) -> pos.func_177956_o() < 64 && (w.func_180495_p(pos).func_177230_c() instanceof ICaveFormableBlock || w.func_180495_p(pos).func_185904_a() == Material.field_151585_k || BlockMaterial.SURFACE_DECOR.test(w.func_180495_p(pos).func_177230_c()));
	}
	
	@Override
	public void populate(ICube cube)
	{
		// Seeding the shared world random from the world seed and cube coordinates makes each
		// cube's decoration repeat exactly for a given seed, whatever order cubes are populated
		// in.
		ICubicWorld icw = (ICubicWorld) cube.getWorld();
		World worldIn = cube.getWorld();
		Random rand = worldIn.field_73012_v;
		rand.setSeed(23626L * Coords.coordsSeedHash(worldIn.func_72905_C(), cube.getX(), cube.getY(), cube.getZ()));
		
		// About one cube in 40 tries a cave worm; it is skipped when the start is above y -64 and
		// within 128 blocks inside the radius, so it runs deep anywhere or at any height well
		// inland.
		if(rand.nextInt(40) == 0)
		{
			CubePos cubePos = cube.getCoords();
			
			BlockPos randPos = cubePos.randomPopulationPos(rand);
			
			int xf = randPos.func_177958_n();
			int zf = randPos.func_177952_p();
			
			double dist = Math.sqrt((double) xf * xf + (double) zf * zf);
			double worldSize = getWorldSize().getWorldRadius();
			if(worldSize - dist < 128 && randPos.func_177956_o() > -64)
				;
			else
			{
				// Handing the reseeded random to the config makes the worm's shape follow the cube
				// seed.
				caveWormConfig.seedPicker = rand;
				
				SimplexSphereFormer former = CaveWormAPI.spawnCaveAt(world, randPos, rand.nextInt(200) + 100, caveWormConfig);
				
				former.repopulateCave();
				
				// highestDug maps each dug column to its top dug Y, turned here into ceiling
				// positions for cobwebs.
				List<BlockPos> ceiling = former.highestDug.object2IntEntrySet().stream().map(p -> new BlockPos(p.getKey().getX(), p.getIntValue(), p.getKey().getZ())).filter(Predicates.notNull()).collect(Collectors.toList());
				
				// Spawn cobwebs
				if(rand.nextBoolean())
				{
					// Half of the caves get cobwebs; the cluster count grows with ceiling size,
					// e.g. 54 ceiling spots give cbrt(27) = 3, so 1 + nextInt(7) = 1..7 clusters.
					int amt = 1 + rand.nextInt(4 + (int) (Math.cbrt(ceiling.size() / 2F)));
					for(int i = 0; i < amt; ++i)
					{
						BlockPos pos = ListUtils.random(ceiling, rand);
						if(pos == null)
							continue;
						
						// Each cluster of 10..25 webs forms only in the underground or caverns
						// layers and replaces only air or existing webs; a null pick is skipped.
						if(getWorldSize().getWorldLayer(world, pos) == EnumLayer.CAVERNS || getWorldSize().getWorldLayer(world, pos) == EnumLayer.UNDERGROUND)
							new WorldGenMinableHC(BlocksTC.COBWEB.func_176223_P(), 10 + rand.nextInt(16), s -> s.func_177230_c() == Blocks.field_150350_a || s.func_177230_c() == BlocksTC.COBWEB).func_180709_b(worldIn, rand, pos);
					}
				}
			}
		}
		
		if(rand.nextInt(250) == -1)
		{
			BlockPos mushroomStart = cube.getCoords().randomPopulationPos(rand);
			
			if(WorldgenHelper.getWorldLayer(world, mushroomStart) == EnumLayer.CAVERNS)
			{
				caveWormConfig.seedPicker = rand;
				SimplexSphereFormer former = CaveWormAPI.spawnCaveAt(world, mushroomStart, rand.nextInt(200) + 200, caveWormConfig);
				
				Set<BlockPos> dug = former.dugPositions;
				Set<BlockPos> walls = new HashSet<>();
				
				for(BlockPos pos : dug)
				{
					for(EnumFacing f : EnumFacing.field_82609_l)
					{
						BlockPos apos = pos.func_177972_a(f);
						if(!worldIn.func_175623_d(apos))
							walls.add(apos);
					}
					int yo = 0;
					BlockPos pos2;
					while(worldIn.func_175623_d(pos2 = pos.func_177979_c(yo++)))
						;
					walls.add(pos2);
					yo = 0;
					while(worldIn.func_175623_d(pos2 = pos.func_177981_b(yo++)))
						;
					walls.add(pos2);
				}
				
				WorldGenMinableHC mudGenerator = new WorldGenMinableHC(BlocksTC.MUD_BLOCK.func_176223_P(), 8, s -> s.func_177230_c() instanceof IOreGenReplaceable);
				for(BlockPos pos : walls)
				{
					if(worldIn.func_175623_d(pos))
						continue;
					
					mudGenerator.func_180709_b(worldIn, rand, pos);
					worldIn.func_180501_a(pos, BlocksTC.GRASS_GLOWING.func_176223_P(), 18);
					if(worldIn.func_175623_d(pos.func_177984_a()))
					{
						IBlockState place = BlocksTC.GLOWING_MUSHROOM.func_176223_P();
						if(rand.nextInt(25) == 0)
						{
							place = BlocksTC.LITTLE_ROCK.func_176223_P();
							if(rand.nextInt(3) == 0)
								place = BlocksTC.MEDIUM_ROCK.func_176223_P();
						}
						worldIn.func_180501_a(pos, place, 18);
					}
				}
			}
		}
		
		int hellStart = getWorldSize().getLayerSpread(EnumLayer.UNDERWORLD).maxY;
		
		// Each ore is resolved once per call from the world seed, so every cube in a world uses
		// the same block of each pair.
		Block copper = AlternativeOre.COPPER_TIN.forWorld(worldIn.func_72905_C());
		Block iron = AlternativeOre.IRON_LEAD.forWorld(worldIn.func_72905_C());
		Block silver = AlternativeOre.SILVER_TUNGSTEN.forWorld(worldIn.func_72905_C());
		Block gold = AlternativeOre.GOLD_PLATINUM.forWorld(worldIn.func_72905_C());
		// Limits this cube to at most one chest.
		boolean chest = false;
		for(int x = 0; x < 16; x++)
		{
			int xf = cube.getX() * 16 + x;
			
			for(int z = 0; z < 16; z++)
			{
				int zf = cube.getZ() * 16 + z;
				
				for(int y = 0; y < 16; y++)
				{
					int yf = cube.getY() * 16 + y;
					
					BlockPos pos = new BlockPos(xf, yf, zf);
					
					IBlockState state = cube.getWorld().func_180495_p(pos);
					
					double hellElevation = hellCeilingNoise.getValue(xf / 128F, zf / 128F);
					double elevatedHellStart = hellStart - hellElevation;
					
					// Every successful roll jumps past the remaining ones with break veins, so a
					// block starts at most one vein. The random draws happen in a fixed order, so
					// adding, removing or reordering a roll changes every later outcome for the
					// same seed.
					veins:
					if(yf <= elevatedHellStart + 32)
					{
						// Inside the underworld band, sky light is zeroed and only lava keeps
						// block light 15.
						cube.setLightFor(EnumSkyBlock.SKY, pos, 0);
						cube.setLightFor(EnumSkyBlock.BLOCK, pos, state.func_185904_a() == Material.field_151587_i ? 15 : 0);
						
						// Fuzz the hell ceiling a bit.
						double fuzzedHellStart = elevatedHellStart + hellCeilingNoise.getValue(xf / 8F, zf / 8F) / 32 * 10;
						
						if(yf <= fuzzedHellStart + (hellCeilingNoise.getValue(xf, zf) / 4))
						{
							if(yf < fuzzedHellStart - 12)
							{
								double floorNoise = hellFloorNoise.getValue(xf / 16f, zf / 16f) / 4;
								floorNoise *= Math.sqrt(floorNoise);
								floorNoise += hellCeilingNoise.getValue(xf / 16f, zf / 16f) / 10;
								
								if(yf <= fuzzedHellStart - 68 + (floorNoise) * 4)
								{
									// Hellstone clusters of 18, replacing only ash, start about
									// once per 1500 blocks in the ash floor.
									if(rand.nextInt(1500) == 0)
									{
										new WorldGenMinableHC(BlocksTC.HELLSTONE_ORE.func_176223_P(), 18, s -> s.func_177230_c() == BlocksTC.ASH).func_180709_b(worldIn, rand, pos);
										break veins;
									}
								}
							}
						}
					} else
					{
						// Chests, clay and biome stone are only tried below y 64; the ore rolls
						// further down apply at any height outside the underworld band.
						if(yf >= 64)
							;
						else
						{
							if(yf >= 0 && !chest)
							{
								// A chest needs a 1 in 192 roll, air at the spot, a solid top
								// below, and a Y at least 5 under the computed surface; a tile
								// entity is created if the placed block did not provide one.
								if(rand.nextInt(192) == 0 && worldIn.func_175623_d(pos) && worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && yf < getGenHeight(xf, zf) - 4)
								{
									worldIn.func_175656_a(pos, BlocksTC.CHEST.func_176223_P().func_177226_a(IBlockHorizontal.FACING, EnumFacing.field_176754_o[rand.nextInt(4)]));
									TileChest tc = Cast.cast(worldIn.func_175625_s(pos), TileChest.class);
									if(tc == null)
										worldIn.func_175690_a(pos, tc = new TileChest());
									tc.lootTable = TerraLootManager.SURFACE_CHEST;
									chest = true;
								}
							}
							
							if(rand.nextInt(28000) == 0)
							{
								new WorldGenMinableHC(BlocksTC.CLAY.func_176223_P(), 64, s -> s.func_177230_c() == BlocksTC.DIRT).func_180709_b(worldIn, rand, pos);
								break veins;
							}
							
							if(rand.nextInt(8000) == 0)
							{
								// Biome-converted stone, 32..47 blocks, replaces only dirt and
								// Terraria grass.
								new WorldGenMinableHC(WorldgenHelper.getBiome(this, pos).cursify(world, pos, BlocksTC.STONE.func_176223_P()), (32 + rand.nextInt(16)), s -> s.func_177230_c() == BlocksTC.DIRT || s.func_177230_c() instanceof BlockTerrariaGrass).func_180709_b(worldIn, rand, pos);
								break veins;
							}
						}
						
						if(rand.nextInt(8000) == 0)
						{
							new WorldGenMinableHC(copper.func_176223_P(), 32, s -> s.func_177230_c() instanceof IOreGenReplaceable).func_180709_b(worldIn, rand, pos);
							break veins;
						}
						
						if(rand.nextInt(11000) == 0)
						{
							new WorldGenMinableHC(iron.func_176223_P(), 28, s -> s.func_177230_c() instanceof IOreGenReplaceable).func_180709_b(worldIn, rand, pos);
							break veins;
						}
						
						// The draw comes before the Y test, so this roll consumes random values at
						// every height, while the rolls gated by yf < -64 first skip their draw
						// above -64.
						if(rand.nextInt(14000) == 0 && yf < 10)
						{
							new WorldGenMinableHC(silver.func_176223_P(), 24, s -> s.func_177230_c() instanceof IOreGenReplaceable).func_180709_b(worldIn, rand, pos);
							break veins;
						}
						
						if(yf < 30 && rand.nextInt(17000) == 0 && yf < -64)
						{
							new WorldGenMinableHC(gold.func_176223_P(), 20, s -> s.func_177230_c() instanceof IOreGenReplaceable).func_180709_b(worldIn, rand, pos);
							break veins;
						}
						
						if(yf < -64 && rand.nextInt(14000) == 0)
						{
							new WorldGenMinableHC(BlocksTC.AMETHYST_ORE.func_176223_P(), 12, s -> s.func_177230_c() == BlocksTC.STONE).func_180709_b(worldIn, rand, pos);
							break veins;
						}
						
						if(yf < -64 && rand.nextInt(14000) == 0)
						{
							new WorldGenMinableHC(BlocksTC.DIAMOND_ORE.func_176223_P(), 12, s -> s.func_177230_c() == BlocksTC.STONE).func_180709_b(worldIn, rand, pos);
							break veins;
						}
						
						if(yf < -64 && rand.nextInt(14000) == 0)
						{
							new WorldGenMinableHC(BlocksTC.EMERALD_ORE.func_176223_P(), 12, s -> s.func_177230_c() == BlocksTC.STONE).func_180709_b(worldIn, rand, pos);
							break veins;
						}
						
						if(yf < -64 && rand.nextInt(14000) == 0)
						{
							new WorldGenMinableHC(BlocksTC.RUBY_ORE.func_176223_P(), 12, s -> s.func_177230_c() == BlocksTC.STONE).func_180709_b(worldIn, rand, pos);
							break veins;
						}
						
						if(yf < -64 && rand.nextInt(14000) == 0)
						{
							new WorldGenMinableHC(BlocksTC.SAPPHIRE_ORE.func_176223_P(), 12, s -> s.func_177230_c() == BlocksTC.STONE).func_180709_b(worldIn, rand, pos);
							break veins;
						}
						
						if(yf < -64 && rand.nextInt(14000) == 0)
						{
							new WorldGenMinableHC(BlocksTC.TOPAZ_ORE.func_176223_P(), 12, s -> s.func_177230_c() == BlocksTC.STONE).func_180709_b(worldIn, rand, pos);
							break veins;
						}
					}
					
					// The state is reread because a vein may have just replaced this block, and
					// top-soil decoration must see the final block.
					state = cube.getWorld().func_180495_p(pos);
					
					if(state.func_177230_c() instanceof ITopSoilBlock)
						((ITopSoilBlock) state.func_177230_c()).populateTopSoil(cube, pos);
				}
			}
		}
	}
	
	/**
	 * Both population bounds use the interface's recommended box.
	 */
	@Override
	public Box getFullPopulationRequirements(ICube cube)
	{
		return RECOMMENDED_GENERATE_POPULATOR_REQUIREMENT;
	}
	
	@Override
	public Box getPopulationPregenerationRequirements(ICube cube)
	{
		return RECOMMENDED_GENERATE_POPULATOR_REQUIREMENT;
	}
}
