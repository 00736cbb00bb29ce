// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagLongArray extends NBTBase
{
	private long[] field_193587_b;

	public NBTTagLongArray(long[] data)
	{
		this.field_193587_b = data;
	}

	@Override
	void func_74734_a(DataOutput output) throws IOException
	{
		output.writeInt(this.field_193587_b.length);
		for(long l : this.field_193587_b)
			output.writeLong(l);
	}

	@Override
	void func_152446_a(DataInput input, int depth) throws IOException
	{
		// The count is used as read; Minecraft's long array also charges a size tracker for the
		// tag and every element, and this stub has no such limit.
		int n = input.readInt();
		this.field_193587_b = new long[n];
		for(int i = 0; i < n; ++i)
			this.field_193587_b[i] = input.readLong();
	}

	@Override
	public byte func_74732_a()
	{
		return 12;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("[L;");
		for(int i = 0; i < this.field_193587_b.length; ++i)
			sb.append(i == 0 ? "" : ",").append(this.field_193587_b[i]).append('L');
		return sb.append(']').toString();
	}

	@Override
	public NBTTagLongArray func_74737_b()
	{
		return new NBTTagLongArray(this.field_193587_b.clone());
	}

	@Override
	public boolean equals(Object o)
	{
		return super.equals(o) && Arrays.equals(this.field_193587_b, ((NBTTagLongArray) o).field_193587_b);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ Arrays.hashCode(this.field_193587_b);
	}
}
