package tk.galdario.terraria.common.data.world;

import com.galdario.hammercore.net.HCNet;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import io.github.opencubicchunks.cubicchunks.api.world.ICubeProviderServer;
import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorldServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.common.data.world.cube.CubeDataTC;
import tk.galdario.terraria.common.data.world.cube.impl.CubeFluidData;
import tk.galdario.terraria.common.data.world.harvest.BlockHarvestManager;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.net.world.PacketSyncCubeInfo;

/**
 * Server side of the world data: attaches the cube data, ticks the overworld's data, the harvest
 * progresses and the data of the cubes around players (which the fluid thread also updates), sends
 * each player the cubes it comes near, and turns tool hits into harvest progress.
 */
public class DataEvents
{
	/**
	 * Cubes within this many cubes of a player, sideways and up or down, are watched.
	 */
	public static final int WATCH_RADIUS_XZ = 4, WATCH_RADIUS_Y = 2;
	
	/**
	 * The watched cubes of each dimension. Lock this map while reading or replacing a list.
	 */
	public static final Map<Integer, List<CubePos>> watchedCubes = new HashMap<>();
	
	private static final Map<UUID, WatchState> PLAYER_CUBES = new HashMap<>();
	
	@SubscribeEvent
	public static void attachCubeData(AttachCapabilitiesEvent<ICube> e)
	{
		e.addCapability(new ResourceLocation("terraria", "cube_data"), new CubeDataTC.CubeDataProviderTC(e.getObject()));
	}
	
	@SubscribeEvent
	public static void worldTick(TickEvent.WorldTickEvent e)
	{
		World world = e.world;
		if(e.phase != TickEvent.Phase.END || world.field_72995_K)
			return;
		
		// The world data reads the overworld's time and server, so only the overworld's is ticked.
		if(world.field_73011_w.getDimension() == 0)
		{
			WorldDataTC wd = WorldDataTC.get(world);
			if(wd != null)
				wd.func_73660_a();
		}
		
		BlockHarvestManager.tick(world);
		
		if(world instanceof ICubicWorldServer)
			updateCubes(world, ((ICubicWorldServer) world).getCubeCache());
	}
	
	private static void updateCubes(World world, ICubeProviderServer cache)
	{
		int dim = world.field_73011_w.getDimension();
		Set<CubePos> all = new LinkedHashSet<>();
		
		for(EntityPlayer player : world.field_73010_i)
		{
			int cx = Coords.getCubeXForEntity(player), cy = Coords.getCubeYForEntity(player), cz = Coords.getCubeZForEntity(player);
			
			WatchState state = PLAYER_CUBES.get(player.func_110124_au());
			if(state == null || state.dim != dim)
				PLAYER_CUBES.put(player.func_110124_au(), state = new WatchState(dim));
			Set<CubePos> seen = new HashSet<>();
			
			for(int x = -WATCH_RADIUS_XZ; x <= WATCH_RADIUS_XZ; ++x)
				for(int y = -WATCH_RADIUS_Y; y <= WATCH_RADIUS_Y; ++y)
					for(int z = -WATCH_RADIUS_XZ; z <= WATCH_RADIUS_XZ; ++z)
					{
						CubePos pos = new CubePos(cx + x, cy + y, cz + z);
						all.add(pos);
						ICube cube = cache.getLoadedCube(pos);
						// A cube that is not loaded yet is sent once it is.
						if(cube == null)
							continue;
						seen.add(pos);
						if(!state.cubes.contains(pos) && player instanceof EntityPlayerMP)
						{
							CubeDataTC data = CubeDataTC.get(cube);
							if(data != null && hasContent(data))
								HCNet.INSTANCE.sendTo(new PacketSyncCubeInfo(data), (EntityPlayerMP) player);
						}
					}
			
			state.cubes = seen;
		}
		
		synchronized(watchedCubes)
		{
			watchedCubes.put(dim, new ArrayList<>(all));
		}
		
		for(CubePos pos : all)
		{
			ICube cube = cache.getLoadedCube(pos);
			CubeDataTC data = cube != null ? CubeDataTC.get(cube) : null;
			if(data != null)
				data.func_73660_a();
		}
	}
	
	private static boolean hasContent(CubeDataTC data)
	{
		if(data.wires().size() != 0)
			return true;
		for(CubeFluidData.FluidInfo info : data.fluids().fluids)
			if(info != null)
				return true;
		return false;
	}
	
	@SubscribeEvent
	public static void playerLeft(PlayerEvent.PlayerLoggedOutEvent e)
	{
		PLAYER_CUBES.remove(e.player.func_110124_au());
	}
	
	/**
	 * A tool hit of the player on the block: it advances the block's harvest, and makes the hit
	 * sound when the tool asks for it.
	 */
	public static void handleHit(EntityPlayer player, World world, BlockPos pos)
	{
		if(world.field_72995_K)
			return;
		IBlockState state = world.func_180495_p(pos);
		if(state.func_177230_c().isAir(state, world, pos))
			return;
		if(player.getEntityData().func_74767_n("TCPlayBlockHitSound"))
		{
			SoundType sound = state.func_177230_c().getSoundType(state, world, pos, player);
			if(sound != null)
				TerrariaCraft.playSound(sound.func_185846_f(), world, pos, .5F, 1F, SoundCategory.BLOCKS);
		}
		BlockHarvestManager.hitBlock(player, world, pos);
	}
	
	private static class WatchState
	{
		final int dim;
		Set<CubePos> cubes = new HashSet<>();
		
		WatchState(int dim)
		{
			this.dim = dim;
		}
	}
}
