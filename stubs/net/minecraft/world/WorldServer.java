// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.world;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.world.ICubeProviderServer;
import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorldServer;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

/**
 * The server's world of one dimension. Its provider is made from the DimensionType of that id,
 * its chunk generator by the world type. In a cubic world each tick makes and populates the cubes
 * around each player, as the server loads what its players see. Each tick also runs the block
 * ticks that are due and gives the blocks of the cubes around the players random ticks.
 */
public class WorldServer extends World implements ICubicWorldServer
{
	/**
	 * Cubes within this many cubes of a player, sideways and up or down, are kept complete.
	 */
	public static final int CUBE_LOAD_RADIUS_XZ = 2, CUBE_LOAD_RADIUS_Y = 2;
	
	private final MinecraftServer field_73061_a;
	/**
	 * The scheduled block ticks, each position once, with the total world time it is due at.
	 */
	private final Map<BlockPos, Long> pendingTicks = new LinkedHashMap<>();
	private final Map<BlockPos, Block> pendingBlocks = new LinkedHashMap<>();
	
	public WorldServer(MinecraftServer server, ISaveHandler saveHandlerIn, WorldInfo info, int dimensionId)
	{
		super(saveHandlerIn, info, DimensionType.func_186069_a(dimensionId).func_186070_d(), false);
		this.field_73061_a = server;
		this.field_73011_w.setDimension(dimensionId);
		this.field_73020_y = new ChunkProviderServer(this, field_73011_w.func_186060_c());
	}
	
	/**
	 * Finishes making the world: gathers its capabilities, reads what the save holds of them,
	 * then takes the cube generator of its type.
	 */
	public World func_175643_b()
	{
		initCapabilities();
		File file = capabilitiesFile();
		if(file.isFile())
			try(InputStream in = new FileInputStream(file))
			{
				deserializeCapabilities(CompressedStreamTools.func_74796_a(in));
			} catch(IOException e)
			{
				throw new IllegalStateException("Can't read " + file, e);
			}
		initCubeGenerator();
		return this;
	}
	
	private File capabilitiesFile()
	{
		return new File(new File(field_73019_z.func_75765_b(), "data"), "capabilities.dat");
	}
	
	/**
	 * Posts WorldEvent.Save, then writes the world info to level.dat and the capabilities to
	 * data/capabilities.dat.
	 */
	public void saveWorld()
	{
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(this));
		if(field_73011_w.getDimension() == 0)
			field_73019_z.func_75761_a(field_72986_A);
		NBTTagCompound caps = serializeCapabilities();
		if(caps == null)
			return;
		File file = capabilitiesFile();
		file.getParentFile().mkdirs();
		try(OutputStream out = new FileOutputStream(file))
		{
			CompressedStreamTools.func_74799_a(caps, out);
		} catch(IOException e)
		{
			throw new IllegalStateException("Can't write " + file, e);
		}
	}
	
	/**
	 * One tick of time (the total time always, the time of day while doDaylightCycle is on), then
	 * in a cubic world the cubes around the players are made complete, then the scheduled and the
	 * random block ticks.
	 */
	public void func_72835_b()
	{
		field_72986_A.func_82572_b(field_72986_A.func_82573_f() + 1L);
		if(func_82736_K().func_82766_b("doDaylightCycle"))
			field_72986_A.func_76068_b(field_72986_A.func_76073_f() + 1L);
		if(isCubicWorld())
			for(EntityPlayer player : new ArrayList<>(field_73010_i))
				loadCubesAround(player);
		tickUpdates();
		if(isCubicWorld())
			randomTicks();
	}
	
	/**
	 * Each cube kept complete around a player gets randomTickSpeed random positions a tick; a
	 * block there that asks for random ticks gets one.
	 */
	private void randomTicks()
	{
		int speed = func_82736_K().func_180263_c("randomTickSpeed");
		if(speed <= 0)
			return;
		Set<CubePos> around = new LinkedHashSet<>();
		for(EntityPlayer player : new ArrayList<>(field_73010_i))
			for(int x = -CUBE_LOAD_RADIUS_XZ; x <= CUBE_LOAD_RADIUS_XZ; ++x)
				for(int y = -CUBE_LOAD_RADIUS_Y; y <= CUBE_LOAD_RADIUS_Y; ++y)
					for(int z = -CUBE_LOAD_RADIUS_XZ; z <= CUBE_LOAD_RADIUS_XZ; ++z)
						around.add(new CubePos(Coords.getCubeXForEntity(player) + x, Coords.getCubeYForEntity(player) + y, Coords.getCubeZForEntity(player) + z));
		for(CubePos cube : around)
			for(int i = 0; i < speed; ++i)
			{
				BlockPos pos = cube.localToBlock(field_73012_v.nextInt(16), field_73012_v.nextInt(16), field_73012_v.nextInt(16));
				IBlockState state = func_180495_p(pos);
				if(state.func_177230_c().func_149653_t())
					state.func_177230_c().func_180645_a(this, pos, state, field_73012_v);
			}
	}
	
	/**
	 * A position already waiting for a tick of the same block keeps its first time.
	 */
	@Override
	public void func_175684_a(BlockPos pos, Block blockIn, int delay)
	{
		pos = pos.func_185334_h();
		synchronized(pendingTicks)
		{
			if(blockIn == pendingBlocks.get(pos))
				return;
			pendingTicks.put(pos, field_72986_A.func_82573_f() + delay);
			pendingBlocks.put(pos, blockIn);
		}
	}
	
	/**
	 * Runs the scheduled ticks that are due, each where its block is still in place.
	 */
	private void tickUpdates()
	{
		long now = field_72986_A.func_82573_f();
		Map<BlockPos, Block> due = new LinkedHashMap<>();
		synchronized(pendingTicks)
		{
			for(Iterator<Map.Entry<BlockPos, Long>> it = pendingTicks.entrySet().iterator(); it.hasNext();)
			{
				Map.Entry<BlockPos, Long> entry = it.next();
				if(entry.getValue() <= now)
				{
					due.put(entry.getKey(), pendingBlocks.remove(entry.getKey()));
					it.remove();
				}
			}
		}
		for(Map.Entry<BlockPos, Block> entry : due.entrySet())
		{
			IBlockState state = func_180495_p(entry.getKey());
			if(state.func_177230_c() == entry.getValue())
				state.func_177230_c().func_180650_b(this, entry.getKey(), state, field_73012_v);
		}
	}
	
	private void loadCubesAround(EntityPlayer player)
	{
		int cx = Coords.getCubeXForEntity(player);
		int cy = Coords.getCubeYForEntity(player);
		int cz = Coords.getCubeZForEntity(player);
		for(int x = -CUBE_LOAD_RADIUS_XZ; x <= CUBE_LOAD_RADIUS_XZ; ++x)
			for(int y = -CUBE_LOAD_RADIUS_Y; y <= CUBE_LOAD_RADIUS_Y; ++y)
				for(int z = -CUBE_LOAD_RADIUS_XZ; z <= CUBE_LOAD_RADIUS_XZ; ++z)
					getCubeFromCubeCoords(cx + x, cy + y, cz + z);
	}
	
	@Override
	public ICubeProviderServer getCubeCache()
	{
		return cubeCache();
	}
	
	@Override
	public MinecraftServer func_73046_m()
	{
		return field_73061_a;
	}
	
	@Nullable
	public Entity func_175733_a(UUID uuid)
	{
		for(Entity entity : field_72996_f)
			if(uuid.equals(entity.func_110124_au()))
				return entity;
		return null;
	}
}
