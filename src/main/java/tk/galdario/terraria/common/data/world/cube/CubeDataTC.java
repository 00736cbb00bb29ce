/*
 * Holds the sub-data instances keyed by class, created lazily through BaseCubeDataTC's registry,
 * with the tickable ones also kept in a separate list. CubeDataProviderTC creates one per cube and
 * passes saving and loading to it. Each tick, every registered sub-data is created if missing, the
 * tickable ones are ticked, and on the server a set dirty flag sends a PacketSyncCubeInfo to
 * players within 128 blocks of the cube's centre.
 */
package tk.galdario.terraria.common.data.world.cube;

import com.galdario.hammercore.net.HCNet;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorld;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.Constants.NBT;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import tk.galdario.terraria.common.data.world.cube.impl.CubeFluidData;
import tk.galdario.terraria.common.data.world.cube.impl.CubeWireData;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.net.world.PacketSyncCubeInfo;

/**
 * The mod's data of one cube, attached to it as a capability: its wires, fluids and hardmode ore
 * progress. Changed data is marked dirty and sent to the players near the cube on its next tick.
 */
public class CubeDataTC implements INBTSerializable<NBTTagCompound>, ITickable
{
	@CapabilityInject(CubeDataTC.class)
	public static final Capability<CubeDataTC> CAPABILITY_DATA = null;
	
	public final ICube cube;
	public final WorldDataTC worldData;
	/**
	 * Set by whatever changes the cube's data; cleared only on the server, when the sync packet
	 * goes out.
	 */
	public boolean dirty;
	
	final Map<Class, BaseCubeDataTC> datas = new HashMap<>();
	/**
	 * Kept in step with datas: getData adds a sub-data when it creates it, and deserializeNBT
	 * rebuilds the list.
	 */
	final List<ITickable> tickableData = new ArrayList<>();
	boolean firstUpdate;
	
	public CubeDataTC(ICube cube)
	{
		this.cube = cube;
		// Null when there is no cube or world.
		this.worldData = cube != null && cube.getWorld() != null ? WorldDataTC.get(cube.getWorld()) : null;
	}
	
	public static CubeDataTC get(ICube cube)
	{
		return cube != null ? cube.getCapability(CAPABILITY_DATA, null) : null;
	}
	
	public static CubeDataTC get(World world, BlockPos pos)
	{
		// Needs an ICubicWorld, since the cast fails for any other world; each block coordinate is
		// turned into a cube coordinate.
		return get(((ICubicWorld) world).getCubeFromCubeCoords(Coords.blockToCube(pos.func_177958_n()), Coords.blockToCube(pos.func_177956_o()), Coords.blockToCube(pos.func_177952_p())));
	}
	
	public <T extends BaseCubeDataTC> T getData(Class<T> type)
	{
		// containsKey rather than a null check, so a cached null for an unregistered class is
		// returned as null and not created again on each call.
		if(datas.containsKey(type))
			return type.cast(datas.get(type));
		BaseCubeDataTC d = BaseCubeDataTC.create(type, this);
		datas.put(type, d);
		// A tickable sub-data joins the list only here, when it is created.
		if(d instanceof ITickable)
			tickableData.add((ITickable) d);
		return type.cast(d);
	}
	
	public CubeFluidData fluids()
	{
		return getData(CubeFluidData.class);
	}
	
	public CubeWireData wires()
	{
		return getData(CubeWireData.class);
	}
	
	/**
	 * Server side: ticks the sub-data and sends the cube to the players near it when it changed.
	 */
	@Override
	public void func_73660_a()
	{
		// Runs once per object; the flag is not saved.
		if(!firstUpdate)
		{
			firstUpdate = true;
			// Every registered sub-data exists from the first tick on, so the tickable ones run.
			BaseCubeDataTC.getRegistryEntries().forEach(this::getData);
		}
		
		// size() is read again on each pass, so a sub-data that getData adds during ticking is
		// ticked in the same pass.
		for(int i = 0; i < tickableData.size(); ++i)
			tickableData.get(i).func_73660_a();
		
		// On the client the flag is left set, and nothing is sent.
		if(dirty && cube != null && !cube.getWorld().field_72995_K)
		{
			dirty = false;
			// The minimum block of each cube axis plus 8 gives the point the 128-block send radius
			// is measured from.
			BlockPos center = new BlockPos(Coords.cubeToMinBlock(cube.getX()) + 8, Coords.cubeToMinBlock(cube.getY()) + 8, Coords.cubeToMinBlock(cube.getZ()) + 8);
			HCNet.INSTANCE.sendToAllAround(new PacketSyncCubeInfo(this), new NetworkRegistry.TargetPoint(cube.getWorld().field_73011_w.getDimension(), center.func_177958_n(), center.func_177956_o(), center.func_177952_p(), 128));
		}
	}
	
	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		NBTTagList list = new NBTTagList();
		// Null entries, which getData caches for unregistered classes, are not written.
		for(BaseCubeDataTC data : datas.values())
			if(data != null)
				list.func_74742_a(data.serializeNBT());
		nbt.func_74782_a("Datas", list);
		return nbt;
	}
	
	/**
	 * Sub-data already present is loaded in place, so references held elsewhere stay valid;
	 * classes absent from the tag are dropped.
	 */
	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		// A local map that shadows the field; it holds what the tag describes.
		Map<Class, BaseCubeDataTC> datas = new HashMap<>();
		NBTTagList list = nbt.func_150295_c("Datas", NBT.TAG_COMPOUND);
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			// An unknown Id gives a null class and so no existing instance; createAndLoadFromNBT
			// then returns null as well, and the entry is skipped.
			BaseCubeDataTC data = this.datas.get(BaseCubeDataTC.getType(tag.func_74779_i("Id")));
			if(data != null)
				data.deserializeNBT(tag);
			else
				data = BaseCubeDataTC.createAndLoadFromNBT(tag, this);
			if(data != null)
				datas.put(data.getClass(), data);
		}
		// Iterates over a copy of the keys so they can be removed from the field while looping;
		// this also drops classes missing from the tag and cached nulls.
		for(Class cs : new HashSet<>(this.datas.keySet()))
			if(!datas.containsKey(cs))
				this.datas.remove(cs);
		// Puts back the instances that were loaded in place and adds the newly created ones.
		this.datas.putAll(datas);
		tickableData.clear();
		// Rebuilt from the map, so removed sub-data stop ticking and new ones start.
		this.datas.values().stream().filter(p -> p instanceof ITickable).map(ITickable.class::cast).forEach(tickableData::add);
	}
	
	public static class CubeDataProviderTC implements ICapabilityProvider, INBTSerializable<NBTTagCompound>
	{
		public final CubeDataTC data;
		
		public CubeDataProviderTC(ICube cube)
		{
			data = new CubeDataTC(cube);
		}
		
		@Override
		public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing)
		{
			// Only this capability is offered, for any facing.
			return capability == CAPABILITY_DATA;
		}
		
		@SuppressWarnings("unchecked")
		@Nullable
		@Override
		public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing)
		{
			return capability == CAPABILITY_DATA ? (T) data : null;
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
