package tk.galdario.terraria.common.data.world.wires;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * The wire ids laid in one block, oldest first. Each id is held at most once.
 */
public class WireBundle implements INBTSerializable<NBTTagList>
{
	protected final IntArrayList wires = new IntArrayList();
	
	public boolean isValid()
	{
		return true;
	}
	
	public int size()
	{
		return wires.size();
	}
	
	public boolean has(int id)
	{
		return wires.contains(id);
	}
	
	/**
	 * False when the id is already here.
	 */
	public boolean add(int id)
	{
		if(has(id))
			return false;
		wires.add(id);
		return true;
	}
	
	/**
	 * Removes the wire laid last; false when there is none.
	 */
	public boolean removeNewest()
	{
		if(wires.isEmpty())
			return false;
		wires.removeInt(wires.size() - 1);
		return true;
	}
	
	public IntList getWires()
	{
		return wires;
	}
	
	@Override
	public NBTTagList serializeNBT()
	{
		NBTTagList list = new NBTTagList();
		for(int i = 0; i < wires.size(); ++i)
			list.func_74742_a(new NBTTagInt(wires.getInt(i)));
		return list;
	}
	
	/**
	 * Ids that are not registered (any more) are dropped.
	 */
	@Override
	public void deserializeNBT(NBTTagList nbt)
	{
		wires.clear();
		for(int i = 0; i < nbt.func_74745_c(); ++i)
		{
			int id = ((NBTTagInt) nbt.func_179238_g(i)).func_150287_d();
			if(WireRegistry.isRegistered(id) && !wires.contains(id))
				wires.add(id);
		}
	}
	
	/**
	 * Stands for a block without wires; it holds nothing and takes nothing.
	 */
	public static class EmptyBundle extends WireBundle
	{
		public static final EmptyBundle instance = new EmptyBundle();
		
		private EmptyBundle()
		{
		}
		
		@Override
		public boolean isValid()
		{
			return false;
		}
		
		@Override
		public boolean add(int id)
		{
			return false;
		}
		
		@Override
		public boolean removeNewest()
		{
			return false;
		}
	}
}
