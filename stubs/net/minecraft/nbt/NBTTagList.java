// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase>
{
	private List<NBTBase> field_74747_a = new ArrayList<>();
	private byte field_74746_b = 0;

	@Override
	void func_74734_a(DataOutput output) throws IOException
	{
		this.field_74746_b = this.field_74747_a.isEmpty() ? 0 : this.field_74747_a.get(0).func_74732_a();
		output.writeByte(this.field_74746_b);
		output.writeInt(this.field_74747_a.size());
		for(NBTBase tag : this.field_74747_a)
			tag.func_74734_a(output);
	}

	@Override
	void func_152446_a(DataInput input, int depth) throws IOException
	{
		if(depth > 512)
			throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
		// Only depth is checked; Minecraft's list also charges a size tracker for the list and for
		// the count of its elements, which this stub does not track.
		this.field_74746_b = input.readByte();
		int n = input.readInt();
		if(this.field_74746_b == 0 && n > 0)
			throw new RuntimeException("Missing type on ListTag");
		this.field_74747_a = new ArrayList<>(n);
		for(int i = 0; i < n; ++i)
		{
			NBTBase tag = NBTBase.func_150284_a(this.field_74746_b);
			if(tag == null)
				throw new IOException("Unknown tag type " + this.field_74746_b);
			tag.func_152446_a(input, depth + 1);
			this.field_74747_a.add(tag);
		}
	}

	@Override
	public byte func_74732_a()
	{
		return 9;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("[");
		for(int i = 0; i < this.field_74747_a.size(); ++i)
			sb.append(i == 0 ? "" : ",").append(this.field_74747_a.get(i));
		return sb.append(']').toString();
	}

	/** Adds the tag unless it is an end tag or of another type than the tags already held. */
	public void func_74742_a(NBTBase tag)
	{
		if(accepts(tag))
			this.field_74747_a.add(tag);
	}

	private boolean accepts(NBTBase tag)
	{
		if(tag.func_74732_a() == 0)
			return false;
		// An empty list here takes any non-end type even when it already holds a type, whereas
		// Minecraft's list adopts a new type only while its type is 0 and logs a warning for each
		// refused tag, which this stub drops silently.
		if(this.field_74746_b == 0 || this.field_74747_a.isEmpty())
			this.field_74746_b = tag.func_74732_a();
		return this.field_74746_b == tag.func_74732_a();
	}

	@Override
	public boolean func_82582_d()
	{
		return this.field_74747_a.isEmpty();
	}

	public NBTTagCompound func_150305_b(int index)
	{
		NBTBase tag = func_179238_g(index);
		return tag.func_74732_a() == 10 ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	public NBTBase func_179238_g(int index)
	{
		return index >= 0 && index < this.field_74747_a.size() ? this.field_74747_a.get(index) : new NBTTagEnd();
	}

	public int func_74745_c()
	{
		return this.field_74747_a.size();
	}

	@Override
	public NBTTagList func_74737_b()
	{
		NBTTagList copy = new NBTTagList();
		copy.field_74746_b = this.field_74746_b;
		for(NBTBase tag : this.field_74747_a)
			copy.field_74747_a.add(tag.func_74737_b());
		return copy;
	}

	@Override
	public boolean equals(Object o)
	{
		if(!super.equals(o))
			return false;
		NBTTagList list = (NBTTagList) o;
		return this.field_74746_b == list.field_74746_b && this.field_74747_a.equals(list.field_74747_a);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ this.field_74747_a.hashCode();
	}

	public int func_150303_d()
	{
		return this.field_74746_b;
	}

	@Override
	public Iterator<NBTBase> iterator()
	{
		return this.field_74747_a.iterator();
	}
}
