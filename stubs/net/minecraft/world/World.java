// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import io.github.opencubicchunks.cubicchunks.api.util.Box;
import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import io.github.opencubicchunks.cubicchunks.api.world.ICubeProviderServer;
import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorld;
import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorldType;
import io.github.opencubicchunks.cubicchunks.api.worldgen.CubePrimer;
import io.github.opencubicchunks.cubicchunks.api.worldgen.ICubeGenerator;
import io.github.opencubicchunks.cubicchunks.core.world.cube.Cube;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * A world kept in memory: the block states, tile entities and entities put into it. Blocks are
 * kept in cubes of 16x16x16. In a cubic world (its type has a cube generator for it) a cube is
 * generated the first time it is touched; elsewhere a position where nothing was set holds air.
 * A position counts as loaded once its cube is made. Time, seed, spawn and game rules live in the WorldInfo.
 */
public abstract class World implements IBlockAccess, ICapabilityProvider, ICubicWorld
{
	public final boolean field_72995_K;
	public final Random field_73012_v = new Random();
	public final WorldProvider field_73011_w;
	public final List<Entity> field_72996_f = new ArrayList<>();
	public final List<EntityPlayer> field_73010_i = new ArrayList<>();
	protected final ISaveHandler field_73019_z;
	protected WorldInfo field_72986_A;
	protected IChunkProvider field_73020_y;
	
	private final Map<CubePos, Cube> cubes = new ConcurrentHashMap<>();
	private final Map<Long, NavigableMap<Integer, Cube>> cubeColumns = new ConcurrentHashMap<>();
	private final CubeCache cubeCache = new CubeCache();
	@Nullable
	private ICubeGenerator cubeGenerator;
	private int populating;
	private final Map<Long, TileEntity> tileEntities = new ConcurrentHashMap<>();
	private final Map<Long, Chunk> chunks = new ConcurrentHashMap<>();
	private final Map<Integer, Entity> entitiesById = new ConcurrentHashMap<>();
	private CapabilityDispatcher capabilities;
	
	protected World(ISaveHandler saveHandlerIn, WorldInfo info, WorldProvider providerIn, boolean client)
	{
		this.field_73019_z = saveHandlerIn;
		this.field_72986_A = info;
		this.field_73011_w = providerIn;
		this.field_72995_K = client;
		providerIn.func_76558_a(this);
	}
	
	/**
	 * Asks the handlers of AttachCapabilitiesEvent for this world's capabilities.
	 */
	protected void initCapabilities()
	{
		capabilities = ForgeEventFactory.gatherCapabilities(World.class, this);
	}
	
	/**
	 * The world's capabilities as saved, or null when it has none.
	 */
	@Nullable
	public NBTTagCompound serializeCapabilities()
	{
		return capabilities != null ? capabilities.serializeNBT() : null;
	}
	
	public void deserializeCapabilities(NBTTagCompound nbt)
	{
		if(capabilities != null)
			capabilities.deserializeNBT(nbt);
	}
	
	/**
	 * Makes the world cubic when its type has a cube generator for it.
	 */
	protected void initCubeGenerator()
	{
		WorldType type = func_175624_G();
		if(type instanceof ICubicWorldType && ((ICubicWorldType) type).hasCubicGeneratorForWorld(this))
			cubeGenerator = ((ICubicWorldType) type).createCubeGenerator(this);
	}
	
	// Cubes
	
	/**
	 * Whether the world's blocks come from a cube generator.
	 */
	public boolean isCubicWorld()
	{
		return cubeGenerator != null;
	}
	
	/**
	 * The cube, made when missing. Outside a population it is also populated, with the cubes
	 * that its population needs, so that its blocks are complete.
	 */
	@Override
	public ICube getCubeFromCubeCoords(int cubeX, int cubeY, int cubeZ)
	{
		Cube cube = makeCube(cubeX, cubeY, cubeZ);
		if(cubeGenerator != null && !cube.isFullyPopulated())
			synchronized(cubes)
			{
				if(populating == 0)
					completeCube(cube);
			}
		return cube;
	}
	
	/**
	 * The cube at the cube position, generated (never populated) when missing.
	 */
	protected Cube makeCube(int cubeX, int cubeY, int cubeZ)
	{
		CubePos pos = new CubePos(cubeX, cubeY, cubeZ);
		Cube cube = cubes.get(pos);
		if(cube != null)
			return cube;
		synchronized(cubes)
		{
			cube = cubes.get(pos);
			if(cube != null)
				return cube;
			func_175726_f(new BlockPos(Coords.cubeToMinBlock(cubeX), 0, Coords.cubeToMinBlock(cubeZ)));
			CubePrimer primer = cubeGenerator != null ? cubeGenerator.generateCube(cubeX, cubeY, cubeZ) : new CubePrimer();
			cube = new Cube(this, pos, primer);
			cubes.put(pos, cube);
			cubeColumns.computeIfAbsent(column(cubeX, cubeZ), c -> new ConcurrentSkipListMap<>()).put(cubeY, cube);
			return cube;
		}
	}
	
	/**
	 * Populates the cubes of the generator's full population box around the cube.
	 */
	private void completeCube(Cube cube)
	{
		Box box = cubeGenerator.getFullPopulationRequirements(cube);
		for(int x = box.minX; x <= box.maxX; ++x)
			for(int y = box.minY; y <= box.maxY; ++y)
				for(int z = box.minZ; z <= box.maxZ; ++z)
					populateCube(makeCube(cube.getX() + x, cube.getY() + y, cube.getZ() + z));
		cube.setFullyPopulated();
	}
	
	/**
	 * Makes the cubes that the population of the cube needs, then populates it once. Cubes that
	 * the population touches are only generated, so it never spreads further.
	 */
	private void populateCube(Cube cube)
	{
		if(cube.isPopulated())
			return;
		Box box = cubeGenerator.getPopulationPregenerationRequirements(cube);
		for(int x = box.minX; x <= box.maxX; ++x)
			for(int y = box.minY; y <= box.maxY; ++y)
				for(int z = box.minZ; z <= box.maxZ; ++z)
					makeCube(cube.getX() + x, cube.getY() + y, cube.getZ() + z);
		cube.setPopulated();
		++populating;
		try
		{
			cubeGenerator.populate(cube);
		} finally
		{
			--populating;
		}
	}
	
	/**
	 * The cube that holds the block: in a cubic world made when missing, elsewhere null when
	 * nothing was ever set in it.
	 */
	@Nullable
	private Cube cubeAt(int x, int y, int z)
	{
		if(cubeGenerator != null)
			return makeCube(Coords.blockToCube(x), Coords.blockToCube(y), Coords.blockToCube(z));
		return cubes.get(new CubePos(Coords.blockToCube(x), Coords.blockToCube(y), Coords.blockToCube(z)));
	}
	
	/**
	 * The state at the position, or null where it is air.
	 */
	@Nullable
	private IBlockState storedState(int x, int y, int z)
	{
		Cube cube = cubeAt(x, y, z);
		if(cube == null)
			return null;
		IBlockState state = cube.getBlockState(new BlockPos(x, y, z));
		return state.func_177230_c() == Blocks.field_150350_a ? null : state;
	}
	
	/**
	 * The loaded cubes, which the server hands out as its cube cache.
	 */
	protected ICubeProviderServer cubeCache()
	{
		return cubeCache;
	}
	
	private class CubeCache implements ICubeProviderServer
	{
		@Override
		@Nullable
		public ICube getLoadedCube(CubePos pos)
		{
			return cubes.get(pos);
		}
	}
	
	// Positions are packed into a long: 24 bits of x, 16 of y, 24 of z.
	private static long key(BlockPos pos)
	{
		return ((long) pos.func_177958_n() & 0xFFFFFFL) << 40 | ((long) pos.func_177956_o() & 0xFFFFL) << 24 | (long) pos.func_177952_p() & 0xFFFFFFL;
	}
	
	private static long column(int x, int z)
	{
		return (long) x << 32 | (long) z & 0xFFFFFFFFL;
	}
	
	// Blocks
	
	@Override
	public IBlockState func_180495_p(BlockPos pos)
	{
		IBlockState state = storedState(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return state != null ? state : Blocks.field_150350_a.func_176223_P();
	}
	
	@Override
	public boolean func_175623_d(BlockPos pos)
	{
		IBlockState state = func_180495_p(pos);
		return state.func_177230_c().isAir(state, this, pos);
	}
	
	/**
	 * Flag 1 tells the neighbours of the change; flags 2 (send to clients) and 4 (no redraw) need
	 * no work here.
	 */
	public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags)
	{
		pos = pos.func_185334_h();
		IBlockState oldState = func_180495_p(pos);
		if(oldState == newState)
			return false;
		Block oldBlock = oldState.func_177230_c();
		Block newBlock = newState.func_177230_c();
		makeCube(Coords.blockToCube(pos.func_177958_n()), Coords.blockToCube(pos.func_177956_o()), Coords.blockToCube(pos.func_177952_p())).setBlockState(pos, newState);
		if(oldBlock != newBlock)
		{
			if(!field_72995_K)
				oldBlock.func_180663_b(this, pos, oldState);
			// The tile entity belongs to the block that was here.
			func_175713_t(pos);
			if(!field_72995_K)
				newBlock.func_176213_c(this, pos, newState);
		}
		if(newBlock.hasTileEntity(newState) && !tileEntities.containsKey(key(pos)))
		{
			TileEntity te = newBlock.createTileEntity(this, newState);
			if(te != null)
				func_175690_a(pos, te);
		}
		markAndNotifyBlock(pos, null, oldState, newState, flags);
		return true;
	}
	
	public void markAndNotifyBlock(BlockPos pos, @Nullable Chunk chunk, IBlockState oldState, IBlockState newState, int flags)
	{
		if(!field_72995_K && (flags & 1) != 0)
			func_175685_c(pos, newState.func_177230_c(), true);
	}
	
	/**
	 * Tells the six neighbours of the position that the block there changed.
	 */
	public void func_175685_c(BlockPos pos, Block blockType, boolean updateObservers)
	{
		for(EnumFacing facing : EnumFacing.values())
		{
			BlockPos other = pos.func_177972_a(facing);
			IBlockState state = func_180495_p(other);
			state.func_177230_c().func_189540_a(state, this, other, blockType, pos);
		}
	}
	
	/**
	 * Asks for an updateTick of the block at the position after the delay; a world that keeps no
	 * scheduled ticks does nothing.
	 */
	public void func_175684_a(BlockPos pos, Block blockIn, int delay)
	{
	}
	
	public boolean func_175656_a(BlockPos pos, IBlockState state)
	{
		return func_180501_a(pos, state, 3);
	}
	
	public boolean func_175698_g(BlockPos pos)
	{
		return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}
	
	public boolean func_175655_b(BlockPos pos, boolean dropBlock)
	{
		IBlockState state = func_180495_p(pos);
		Block block = state.func_177230_c();
		if(block.isAir(state, this, pos))
			return false;
		if(dropBlock)
			block.func_176226_b(this, pos, state, 0);
		return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}
	
	public boolean isSideSolid(BlockPos pos, EnumFacing side)
	{
		return func_180495_p(pos).isSideSolid(this, pos, side);
	}
	
	/**
	 * The position above the highest block of the column that is not air, among the cubes made
	 * so far (y 0 in an empty column).
	 */
	public BlockPos func_175645_m(BlockPos pos)
	{
		int x = pos.func_177958_n();
		int z = pos.func_177952_p();
		NavigableMap<Integer, Cube> column = cubeColumns.get(column(Coords.blockToCube(x), Coords.blockToCube(z)));
		if(column != null)
			for(Cube cube : column.descendingMap().values())
				for(int y = Coords.cubeToMinBlock(cube.getY()) + 15; y >= Coords.cubeToMinBlock(cube.getY()); --y)
				{
					BlockPos at = new BlockPos(x, y, z);
					if(cube.getBlockState(at).func_177230_c() != Blocks.field_150350_a)
						return at.func_177984_a();
				}
		return new BlockPos(x, 0, z);
	}
	
	/**
	 * Whether the cube holding the position is made (loaded) already.
	 */
	public boolean func_175667_e(BlockPos pos)
	{
		return cubes.containsKey(new CubePos(Coords.blockToCube(pos.func_177958_n()), Coords.blockToCube(pos.func_177956_o()), Coords.blockToCube(pos.func_177952_p())));
	}
	
	public boolean func_175707_a(BlockPos from, BlockPos to)
	{
		return true;
	}
	
	/**
	 * The column of the position; in a cubic world the generator fills a new one.
	 */
	public Chunk func_175726_f(BlockPos pos)
	{
		int cx = pos.func_177958_n() >> 4;
		int cz = pos.func_177952_p() >> 4;
		Chunk chunk = chunks.get(column(cx, cz));
		if(chunk != null)
			return chunk;
		chunk = new Chunk(this, cx, cz);
		if(cubeGenerator != null)
			cubeGenerator.generateColumn(chunk);
		Chunk old = chunks.putIfAbsent(column(cx, cz), chunk);
		return old != null ? old : chunk;
	}
	
	public IChunkProvider func_72863_F()
	{
		return field_73020_y;
	}
	
	/**
	 * Light is for drawing: every position is fully lit.
	 */
	public int func_175626_b(BlockPos pos, int lightValue)
	{
		return 15 << 20 | 15 << 4;
	}
	
	// Tile entities
	
	/**
	 * The tile entity at the position; a block that has one gets it made here if it is missing.
	 */
	@Override
	@Nullable
	public TileEntity func_175625_s(BlockPos pos)
	{
		TileEntity te = tileEntities.get(key(pos));
		if(te == null)
		{
			IBlockState state = func_180495_p(pos);
			Block block = state.func_177230_c();
			if(block.hasTileEntity(state))
			{
				te = block.createTileEntity(this, state);
				if(te != null)
					func_175690_a(pos, te);
			}
		}
		return te;
	}
	
	public void func_175690_a(BlockPos pos, @Nullable TileEntity te)
	{
		if(te == null)
		{
			func_175713_t(pos);
			return;
		}
		pos = pos.func_185334_h();
		te.func_145834_a(this);
		te.func_174878_a(pos);
		tileEntities.put(key(pos), te);
	}
	
	public void func_175713_t(BlockPos pos)
	{
		tileEntities.remove(key(pos));
	}
	
	// Entities
	
	public boolean func_72838_d(Entity entity)
	{
		if(entitiesById.get(entity.func_145782_y()) == entity)
			return false;
		if(entity instanceof EntityPlayer)
			field_73010_i.add((EntityPlayer) entity);
		field_72996_f.add(entity);
		entitiesById.put(entity.func_145782_y(), entity);
		entity.onAddedToWorld();
		return true;
	}
	
	/**
	 * Marks the entity dead; the next func_72939_s takes it out of the world.
	 */
	public void func_72900_e(Entity entity)
	{
		entity.func_70106_y();
		if(entity instanceof EntityPlayer)
			field_73010_i.remove(entity);
	}
	
	@Nullable
	public Entity func_73045_a(int id)
	{
		return entitiesById.get(id);
	}
	
	@Nullable
	public EntityPlayer func_152378_a(UUID uuid)
	{
		for(EntityPlayer player : field_73010_i)
			if(uuid.equals(player.func_110124_au()))
				return player;
		return null;
	}
	
	private static boolean notSpectating(@Nullable Entity entity)
	{
		return !(entity instanceof EntityPlayer) || !((EntityPlayer) entity).func_175149_v();
	}
	
	public <T extends Entity> List<T> func_72872_a(Class<? extends T> classEntity, AxisAlignedBB bb)
	{
		return func_175647_a(classEntity, bb, World::notSpectating);
	}
	
	public <T extends Entity> List<T> func_175647_a(Class<? extends T> classEntity, AxisAlignedBB bb, @Nullable Predicate<? super T> filter)
	{
		List<T> list = new ArrayList<>();
		for(Entity entity : field_72996_f)
			if(classEntity.isInstance(entity) && entity.func_174813_aQ().func_72326_a(bb))
			{
				T t = classEntity.cast(entity);
				if(filter == null || filter.apply(t))
					list.add(t);
			}
		return list;
	}
	
	public List<Entity> func_72839_b(@Nullable Entity entityIn, AxisAlignedBB bb)
	{
		List<Entity> list = new ArrayList<>();
		for(Entity entity : field_72996_f)
			if(entity != entityIn && entity.func_174813_aQ().func_72326_a(bb) && notSpectating(entity))
				list.add(entity);
		return list;
	}
	
	/**
	 * Whether the block may be placed at pos: no living entity but the placer stands in its
	 * collision box there and the block at pos may be replaced. Its callers ask first whether the
	 * block may stand on that side.
	 */
	public boolean func_190527_a(Block block, BlockPos pos, boolean skipCollisionCheck, EnumFacing sidePlacedOn, @Nullable Entity placer)
	{
		AxisAlignedBB box = skipCollisionCheck ? null : block.func_176223_P().func_185890_d(this, pos);
		if(box != null)
			for(Entity entity : func_72839_b(placer, box.func_186670_a(pos)))
				if(entity instanceof EntityLivingBase && !entity.field_70128_L)
					return false;
		return func_180495_p(pos).func_177230_c().func_176200_f(this, pos);
	}
	
	/**
	 * The collision boxes of the blocks that meet the box.
	 */
	public List<AxisAlignedBB> func_184144_a(@Nullable Entity entityIn, AxisAlignedBB aabb)
	{
		List<AxisAlignedBB> list = new ArrayList<>();
		int x0 = (int) Math.floor(aabb.field_72340_a) - 1;
		int x1 = (int) Math.ceil(aabb.field_72336_d) + 1;
		int y0 = (int) Math.floor(aabb.field_72338_b) - 1;
		int y1 = (int) Math.ceil(aabb.field_72337_e) + 1;
		int z0 = (int) Math.floor(aabb.field_72339_c) - 1;
		int z1 = (int) Math.ceil(aabb.field_72334_f) + 1;
		for(int x = x0; x < x1; ++x)
			for(int y = y0; y < y1; ++y)
				for(int z = z0; z < z1; ++z)
				{
					IBlockState state = storedState(x, y, z);
					if(state != null)
						state.func_185908_a(this, new BlockPos(x, y, z), aabb, list, entityIn, false);
				}
		return list;
	}
	
	/**
	 * Updates the entities, taking out the dead, then ticks the tile entities that tick.
	 */
	public void func_72939_s()
	{
		for(int i = 0; i < field_72996_f.size(); ++i)
		{
			Entity entity = field_72996_f.get(i);
			if(!entity.field_70128_L)
			{
				entity.field_70142_S = entity.field_70165_t;
				entity.field_70137_T = entity.field_70163_u;
				entity.field_70136_U = entity.field_70161_v;
				++entity.field_70173_aa;
				entity.func_70071_h_();
			}
			if(entity.field_70128_L)
			{
				field_72996_f.remove(i--);
				entity.onRemovedFromWorld();
				entitiesById.remove(entity.func_145782_y(), entity);
				if(entity instanceof EntityPlayer)
					field_73010_i.remove(entity);
			}
		}
		for(TileEntity te : new ArrayList<>(tileEntities.values()))
			if(te instanceof ITickable && tileEntities.get(key(te.func_174877_v())) == te)
				((ITickable) te).func_73660_a();
	}
	
	// Ray tracing
	
	@Nullable
	public RayTraceResult func_72933_a(Vec3d start, Vec3d end)
	{
		return func_147447_a(start, end, false, false, false);
	}
	
	/**
	 * Walks the block cells along the segment from start to end and returns the first hit on the
	 * bounding box of a block that can be hit (null if none). With returnLastUncollidableBlock, a
	 * miss instead returns the last cell passed whose block could not be hit.
	 */
	@Nullable
	public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock)
	{
		double sx = start.field_72450_a, sy = start.field_72448_b, sz = start.field_72449_c;
		double dx = end.field_72450_a - sx, dy = end.field_72448_b - sy, dz = end.field_72449_c - sz;
		if(Double.isNaN(sx + sy + sz + dx + dy + dz))
			return null;
		int x = (int) Math.floor(sx), y = (int) Math.floor(sy), z = (int) Math.floor(sz);
		int ex = (int) Math.floor(end.field_72450_a), ey = (int) Math.floor(end.field_72448_b), ez = (int) Math.floor(end.field_72449_c);
		int stepX = dx > 0 ? 1 : dx < 0 ? -1 : 0;
		int stepY = dy > 0 ? 1 : dy < 0 ? -1 : 0;
		int stepZ = dz > 0 ? 1 : dz < 0 ? -1 : 0;
		double tMaxX = stepX == 0 ? Double.POSITIVE_INFINITY : ((stepX > 0 ? x + 1 : x) - sx) / dx;
		double tMaxY = stepY == 0 ? Double.POSITIVE_INFINITY : ((stepY > 0 ? y + 1 : y) - sy) / dy;
		double tMaxZ = stepZ == 0 ? Double.POSITIVE_INFINITY : ((stepZ > 0 ? z + 1 : z) - sz) / dz;
		double tDeltaX = stepX == 0 ? Double.POSITIVE_INFINITY : stepX / dx;
		double tDeltaY = stepY == 0 ? Double.POSITIVE_INFINITY : stepY / dy;
		double tDeltaZ = stepZ == 0 ? Double.POSITIVE_INFINITY : stepZ / dz;
		int steps = Math.abs(ex - x) + Math.abs(ey - y) + Math.abs(ez - z);
		double tEnter = 0;
		EnumFacing entered = null;
		RayTraceResult lastMiss = null;
		for(int i = 0; i <= steps; ++i)
		{
			IBlockState state = storedState(x, y, z);
			if(state != null)
			{
				BlockPos pos = new BlockPos(x, y, z);
				Block block = state.func_177230_c();
				AxisAlignedBB collision = state.func_185890_d(this, pos);
				boolean hasBox = collision != null && collision != Block.field_185506_k;
				if((!ignoreBlockWithoutBoundingBox || hasBox) && block.func_176209_a(state, stopOnLiquid))
				{
					RayTraceResult hit = state.func_185900_c(this, pos).func_186670_a(pos).func_72327_a(start, end);
					if(hit != null)
						return new RayTraceResult(hit.field_72307_f, hit.field_178784_b, pos);
				} else if(returnLastUncollidableBlock)
					lastMiss = new RayTraceResult(RayTraceResult.Type.MISS, new Vec3d(sx + dx * tEnter, sy + dy * tEnter, sz + dz * tEnter), entered, pos);
			}
			if(tMaxX <= tMaxY && tMaxX <= tMaxZ)
			{
				tEnter = tMaxX;
				x += stepX;
				tMaxX += tDeltaX;
				entered = stepX > 0 ? EnumFacing.WEST : EnumFacing.EAST;
			} else if(tMaxY <= tMaxZ)
			{
				tEnter = tMaxY;
				y += stepY;
				tMaxY += tDeltaY;
				entered = stepY > 0 ? EnumFacing.DOWN : EnumFacing.UP;
			} else
			{
				tEnter = tMaxZ;
				z += stepZ;
				tMaxZ += tDeltaZ;
				entered = stepZ > 0 ? EnumFacing.NORTH : EnumFacing.SOUTH;
			}
			if(tEnter > 1)
				break;
		}
		return lastMiss;
	}
	
	// Time, info and the rest
	
	public WorldInfo func_72912_H()
	{
		return field_72986_A;
	}
	
	public ISaveHandler func_72860_G()
	{
		return field_73019_z;
	}
	
	public long func_72905_C()
	{
		return field_72986_A.func_76063_b();
	}
	
	public WorldType func_175624_G()
	{
		return field_72986_A.func_76067_t();
	}
	
	public GameRules func_82736_K()
	{
		return field_72986_A.func_82574_x();
	}
	
	public long func_72820_D()
	{
		return field_72986_A.func_76073_f();
	}
	
	public void func_72877_b(long time)
	{
		field_72986_A.func_76068_b(time);
	}
	
	public long func_82737_E()
	{
		return field_72986_A.func_82573_f();
	}
	
	public void func_82738_a(long time)
	{
		field_72986_A.func_82572_b(time);
	}
	
	public void func_175652_B(BlockPos pos)
	{
		field_72986_A.func_176143_a(pos);
	}
	
	/**
	 * The sun's angle in radians: 0 at noon (time 6000 of the 24000-tick day), PI at midnight,
	 * turning evenly.
	 */
	public float func_72929_e(float partialTicks)
	{
		double day = (Math.floorMod(func_72820_D(), 24000L) + partialTicks) / 24000.0D - 0.25D;
		if(day < 0)
			day += 1;
		if(day >= 1)
			day -= 1;
		return (float) (day * Math.PI * 2);
	}
	
	/**
	 * Day while the sun is above the horizon.
	 */
	public boolean func_72935_r()
	{
		return Math.cos(func_72929_e(1.0F)) >= 0;
	}
	
	public boolean func_72896_J()
	{
		return field_72986_A.func_76059_o();
	}
	
	/**
	 * Rain falls on a position while it rains and nothing stands above it.
	 */
	public boolean func_175727_C(BlockPos pos)
	{
		return func_72896_J() && func_175645_m(pos).func_177956_o() <= pos.func_177956_o();
	}
	
	/**
	 * The moon's phase, 0 to 7, one a day.
	 */
	public int func_72853_d()
	{
		return (int) (Math.floorMod(func_72820_D() / 24000L, 8L));
	}
	
	public Vec3d func_72833_a(Entity entity, float partialTicks)
	{
		return field_73011_w.getSkyColor(entity, partialTicks);
	}
	
	@Nullable
	public MinecraftServer func_73046_m()
	{
		return null;
	}
	
	/**
	 * Particles are drawn, so nothing happens here.
	 */
	public void func_175688_a(EnumParticleTypes particleType, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters)
	{
	}
	
	// Capabilities
	
	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		return capabilities != null && capabilities.hasCapability(capability, facing);
	}
	
	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		return capabilities == null ? null : capabilities.getCapability(capability, facing);
	}
}
