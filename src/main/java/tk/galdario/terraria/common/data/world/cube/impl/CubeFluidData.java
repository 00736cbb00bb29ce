/*
 * Stores the fluid in each of the 4096 blocks of a 16x16x16 cube as a FluidInfo in a flat array,
 * and saves, loads and updates it. Changing a fill level marks the cube dirty and schedules an
 * update for that block after the fluid's tick rate. update60 counts those delays down, runs the
 * ones that are due, and also updates one random slot on each call. On the client, getRenderer
 * builds a cached render list that is rebuilt only while renderDirty is set, and loading sets that
 * flag.
 */
package tk.galdario.terraria.common.data.world.cube.impl;

import com.google.common.base.Predicates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.common.util.Constants.NBT;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.client.render.td.base.RenderableList;
import tk.galdario.terraria.common.data.world.cube.BaseCubeDataTC;
import tk.galdario.terraria.common.data.world.cube.CubeDataTC;
import tk.galdario.terraria.fluids.FluidBase;

public class CubeFluidData extends BaseCubeDataTC
{
	public final FluidInfo[] fluids = new FluidInfo[4096];
	public final Map<BlockPos, Integer> tickMap = new HashMap<>();
	public final List<BlockPos> tickNow = new ArrayList<>(1);
	
	public boolean renderDirty;
	public int internalTimer;
	
	/**
	 * Maps a world position to its slot from the low four bits of each coordinate, with x changing
	 * fastest, so negative coordinates wrap too: local (3, 2, 1) gives 3 + 32 + 256 = 291.
	 */
	private int complicate(BlockPos pos)
	{
		int x = pos.func_177958_n() & 15;
		int y = pos.func_177956_o() & 15;
		int z = pos.func_177952_p() & 15;
		return x + y * 16 + z * 256;
	}
	
	public CubeFluidData(CubeDataTC data)
	{
		super(data);
	}
	
	public FluidInfo get(BlockPos pos)
	{
		return fluids[complicate(pos)];
	}
	
	/**
	 * Marks the cube dirty only through setFill, and only when the clamped fill is above zero,
	 * since a new FluidInfo starts at 0.
	 */
	public void set(BlockPos pos, FluidBase fluid, int fill)
	{
		int i = complicate(pos);
		FluidInfo inf = new FluidInfo(i, fluid);
		inf.setFill(fill);
		fluids[i] = inf;
	}
	
	public void set(BlockPos pos, FluidInfo info)
	{
		this.fluids[complicate(pos)] = info;
		this.data.dirty = true;
	}
	
	public void remove(BlockPos pos)
	{
		this.fluids[complicate(pos)] = null;
		this.data.dirty = true;
	}
	
	public void scheduleUpdate(BlockPos pos, int time)
	{
		tickMap.put(pos, time);
	}
	
	public void update60()
	{
		// One random slot out of the 4096 is updated on each call, whether or not it was
		// scheduled.
		int elem = ThreadLocalRandom.current().nextInt(fluids.length);
		FluidInfo inf = fluids[elem];
		if(inf != null)
			inf.update(elem);
		if(!tickMap.isEmpty())
		{
			// Each delay drops by one, and one that reaches zero moves to tickNow; its entry is
			// left holding null, which removeIf then clears.
			tickMap.replaceAll((pos, time) ->
			{
				if((--time) <= 0)
				{
					tickNow.add(pos);
					return null;
				} else
					return time;
			});
			tickMap.values().removeIf(Predicates.isNull());
		}
		
		// Updates run after the countdown, so any scheduleUpdate they cause goes into tickMap and
		// is counted down from the next call onward.
		while(!tickNow.isEmpty())
		{
			BlockPos tick = tickNow.remove(0);
			int i = complicate(tick);
			inf = fluids[i];
			if(inf != null)
				inf.update(i);
		}
		
		++internalTimer;
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		NBTTagList list = new NBTTagList();
		
		for(int i = 0; i < fluids.length; ++i)
		{
			FluidInfo info = fluids[i];
			if(info != null)
			{
				NBTTagCompound tag = info.serializeNBT();
				// The slot index (0 to 4095) fits in a short and is the key readFromNBT uses to
				// put the fluid back.
				tag.func_74777_a("Pos", (short) i);
				list.func_74742_a(tag);
			}
		}
		
		nbt.func_74782_a("Fluids", list);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		NBTTagList list = nbt.func_150295_c("Fluids", NBT.TAG_COMPOUND);
		
		// Clearing first leaves empty every slot missing from the tag and drops schedules made
		// before the load.
		Arrays.fill(fluids, null);
		tickMap.clear();
		tickNow.clear();
		
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			int elem = tag.func_74765_d("Pos");
			// setFill inside the loader reschedules each loaded fluid whose fill is above zero and
			// marks the cube dirty, after the clearing above.
			FluidInfo inf = loadFluidInfo(elem, tag);
			if(inf != null)
				fluids[elem] = inf;
		}
		
		renderDirty = true;
	}
	
	private Object renderer;
	
	@SideOnly(Side.CLIENT)
	public RenderableList<CubeFluidData> getRenderer()
	{
		// The render list is created once, on the first call, and is rebuilt only while
		// renderDirty is true; its builder clears that flag.
		if(renderer == null)
			renderer = new RenderableList<>(this, c ->
			{
				c.renderDirty = false;
				for(int x = 0; x < 16; ++x)
					for(int y = 0; y < 16; ++y)
						for(int z = 0; z < 16; ++z)
						{
							// Same layout as complicate, so x, y and z are the local coordinates
							// of slot i.
							int i = x + y * 16 + z * 256;
							FluidInfo inf = fluids[i];
							if(inf != null)
							{
								FluidBase fluid = inf.getFluid();
								float fill = inf.getFill() / 100f;
								fluid.renderFluid(this, x, y, z, inf);
							}
						}
			}, c -> c.renderDirty);
		return (RenderableList<CubeFluidData>) renderer;
	}
	
	/**
	 * The info about a fluid
	 */
	public class FluidInfo implements INBTSerializable<NBTTagCompound>
	{
		private final int elem;
		private final FluidBase fluid;
		private int fill;
		
		public FluidInfo(int elem, FluidBase fluid)
		{
			this.fluid = fluid;
			this.elem = elem;
		}
		
		/**
		 * Clamps to 0..100, and only a real change marks the cube dirty and schedules an update:
		 * setFill(120) on a full block does nothing.
		 */
		public void setFill(int fill)
		{
			int pf = this.fill;
			this.fill = MathHelper.func_76125_a(fill, 0, 100);
			if(this.fill != pf)
			{
				data.dirty = true;
				scheduleUpdate(getPos(), fluid.getTickRate());
			}
		}
		
		/**
		 * Takes at most the current fill and returns what was taken: drain(30) at fill 20 returns
		 * 20 and leaves 0.
		 */
		public int drain(int amount)
		{
			amount = Math.min(amount, fill);
			fill -= amount;
			if(amount > 0)
			{
				data.dirty = true;
				scheduleUpdate(getPos(), fluid.getTickRate());
			}
			return amount;
		}
		
		/**
		 * Adds at most the room left below 100: fill(50) at fill 80 adds 20 and returns 20.
		 */
		public int fill(int amount)
		{
			amount = Math.min(amount, 100 - fill);
			fill += amount;
			if(amount > 0)
			{
				data.dirty = true;
				scheduleUpdate(getPos(), fluid.getTickRate());
			}
			return amount;
		}
		
		public int getFill()
		{
			return fill;
		}
		
		public FluidBase getFluid()
		{
			return fluid;
		}
		
		BlockPos posCache;
		
		/**
		 * Reverses the slot layout and turns the local coordinates into a world position through
		 * the cube's coordinates; the result is cached because elem is final.
		 */
		public BlockPos getPos()
		{
			if(posCache == null)
			{
				int x = elem % 16;
				int y = (elem / 16) % 16;
				int z = (elem / 256) % 16;
				posCache = data.cube.getCoords().localToBlock(x, y, z);
			}
			return posCache;
		}
		
		/**
		 * Hands this cube's fluid data, the world position and this info to the fluid's updateIn.
		 */
		public void update(int elem)
		{
			BlockPos pos = getPos();
			if(getFluid() != null)
				getFluid().updateIn(CubeFluidData.this, pos, this);
		}
		
		@Override
		public NBTTagCompound serializeNBT()
		{
			NBTTagCompound nbt = new NBTTagCompound();
			nbt.func_74778_a("Id", fluid.getId().toString());
			// The fill is clamped to 100 or less, so it fits in a byte.
			nbt.func_74774_a("Amt", (byte) getFill());
			return nbt;
		}
		
		@Override
		public void deserializeNBT(NBTTagCompound nbt)
		{
			setFill(nbt.func_74771_c("Amt"));
		}
		
		@Nullable
		public IBlockState collide(FluidInfo other)
		{
			IBlockState b = getFluid().getCollissionResult(other);
			if(b == null)
				b = other.getFluid().getCollissionResult(this);
			return b;
		}
	}
	
	/**
	 * Returns null when the saved id matches no fluid, so readFromNBT leaves that slot empty.
	 */
	private FluidInfo loadFluidInfo(int elem, NBTTagCompound nbt)
	{
		FluidBase base = FluidBase.byId(new ResourceLocation(nbt.func_74779_i("Id")));
		if(base != null)
		{
			FluidInfo i = new FluidInfo(elem, base);
			i.deserializeNBT(nbt);
			return i;
		}
		return null;
	}
}
