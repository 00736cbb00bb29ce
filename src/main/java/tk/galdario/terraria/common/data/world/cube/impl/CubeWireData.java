/*
 * Keeps the wire bundles of one cube in a map keyed by local positions, with pushWire adding wire
 * ids to a bundle and popWire taking off the newest one. Each change goes through sync, which
 * flags the client render list for a rebuild and marks the cube dirty for saving when the cube's
 * world has its flag field_72995_K unset. Ticking drops bundles that have become invalid or empty,
 * and writeToNBT and readFromNBT skip such bundles too.
 */
package tk.galdario.terraria.common.data.world.cube.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.Constants.NBT;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import tk.galdario.terraria.client.model.ModelWire;
import tk.galdario.terraria.client.render.td.base.RenderableList;
import tk.galdario.terraria.common.data.world.cube.BaseCubeDataTC;
import tk.galdario.terraria.common.data.world.cube.CubeDataTC;
import tk.galdario.terraria.common.data.world.wires.WireBundle;
import tk.galdario.terraria.common.data.world.wires.WireRegistry;

public class CubeWireData extends BaseCubeDataTC implements ITickable
{
	public boolean renderDirty = false;
	private final Map<BlockPos, WireBundle> WIRES_TO_IDS = new HashMap<>();
	
	public long cl_syncTime;
	
	public CubeWireData(CubeDataTC data)
	{
		super(data);
	}
	
	/**
	 * Returns the shared empty bundle instead of null when no usable bundle exists, so callers
	 * need no null check.
	 */
	public WireBundle getBundle(BlockPos pos)
	{
		BlockPos key = complicate(pos);
		
		if(WIRES_TO_IDS.containsKey(key))
		{
			WireBundle wb = WIRES_TO_IDS.get(key);
			
			if(wb.isValid() && wb.size() != 0)
				return wb;
			
			return WireBundle.EmptyBundle.instance;
		}
		
		return WireBundle.EmptyBundle.instance;
	}
	
	public WireBundle initBundle(BlockPos pos)
	{
		BlockPos key = complicate(pos);
		
		if(!WIRES_TO_IDS.containsKey(key))
			WIRES_TO_IDS.put(key, new WireBundle());
		
		return WIRES_TO_IDS.get(key);
	}
	
	/**
	 * Every key goes through this, so world and local positions find the same entry: (17, -1, 5)
	 * becomes (1, 15, 5).
	 */
	public BlockPos complicate(BlockPos p)
	{
		return new BlockPos(p.func_177958_n() & 15, p.func_177956_o() & 15, p.func_177952_p() & 15);
	}
	
	/**
	 * Returns false for an unregistered id or a rejected add; after a rejected add, the empty
	 * bundle made by initBundle stays in the map until the next tick removes it.
	 */
	public boolean pushWire(BlockPos pos, int id)
	{
		if(!WireRegistry.isRegistered(id))
			return false;
		
		if(!initBundle(pos).add(id))
			return false;
		
		sync(pos);
		return true;
	}
	
	public int popWire(BlockPos pos)
	{
		if(!isWirePresent(pos))
			return -1;
		
		WireBundle wb = getBundle(pos);
		// Reads the last id before removeNewest runs, and returns it even if the removal fails.
		int c = wb.getWires().getInt(wb.size() - 1);
		
		if(wb.removeNewest())
		{
			// A bundle left empty is removed from the map at once instead of waiting for the tick.
			if(wb.size() == 0)
				WIRES_TO_IDS.remove(complicate(pos));
			sync(pos);
		}
		
		return c;
	}
	
	public void sync(BlockPos pos)
	{
		if(data.cube != null && !data.cube.getWorld().field_72995_K)
			data.dirty = true;
		renderDirty = true;
	}
	
	public boolean isWirePresent(BlockPos pos)
	{
		WireBundle wb;
		return (wb = getBundle(pos)) != null && wb.isValid();
	}
	
	public Set<BlockPos> getAllWires()
	{
		// Returns the map's live key set of local positions, not a copy.
		return WIRES_TO_IDS.keySet();
	}
	
	public int size()
	{
		return WIRES_TO_IDS.size();
	}
	
	public void removeAll()
	{
		WIRES_TO_IDS.clear();
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		NBTTagList list = new NBTTagList();
		
		for(BlockPos pos : WIRES_TO_IDS.keySet())
		{
			WireBundle bundle = WIRES_TO_IDS.get(pos);
			if(pos != null && bundle != null && bundle.isValid() && bundle.size() != 0)
			{
				NBTTagCompound tag = new NBTTagCompound();
				// The position is saved as local coordinates in an array of three ints.
				tag.func_74783_a("Pos", new int[] { pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() });
				tag.func_74782_a("Bundle", WIRES_TO_IDS.get(pos).serializeNBT());
				list.func_74742_a(tag);
			}
		}
		
		nbt.func_74782_a("Wires", list);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		removeAll();
		
		NBTTagList list = nbt.func_150295_c("Wires", NBT.TAG_COMPOUND);
		
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			WireBundle wb = new WireBundle();
			wb.deserializeNBT(tag.func_150295_c("Bundle", NBT.TAG_INT));
			if(wb.isValid() && wb.size() > 0)
			{
				int[] posArray = tag.func_74759_k("Pos");
				// Reads the three entries that writeToNBT writes into the position array.
				WIRES_TO_IDS.put(new BlockPos(posArray[0], posArray[1], posArray[2]), wb);
			}
		}
		
		renderDirty = true;
		// Records the wall-clock time of the last load.
		cl_syncTime = System.currentTimeMillis();
	}
	
	@Override
	public void func_73660_a()
	{
		WIRES_TO_IDS.entrySet().removeIf(e -> !e.getValue().isValid() || e.getValue().size() == 0);
	}
	
	Object renderer;
	
	@SideOnly(Side.CLIENT)
	public RenderableList<CubeWireData> getRenderer()
	{
		if(renderer == null)
			renderer = new RenderableList<>(this, c ->
			{
				for(BlockPos pos : getAllWires())
					if(pos != null)
					{
						// Keys are local, so each one is turned back into a world position before
						// the translation.
						BlockPos bp = data.cube.getCoords().localToBlock(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
						WireBundle wb = getBundle(pos);
						
						GL11.glPushMatrix();
						GL11.glTranslated(bp.func_177958_n(), bp.func_177956_o(), bp.func_177952_p());
						try
						{
							ModelWire.renderWire(bp, 0, 0, -.1F, .0F, .0F, .0625F, wb);
						} catch(Throwable err)
						{
							err.printStackTrace();
						}
						GL11.glColor4f(1, 1, 1, 1);
						GL11.glPopMatrix();
					}
			}, c -> c.renderDirty);
		return (RenderableList<CubeWireData>) renderer;
	}
}
