// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase
{
	private int[] field_74749_a;

	public NBTTagIntArray(int[] data)
	{
		this.field_74749_a = data;
	}

	@Override
	void func_74734_a(DataOutput output) throws IOException
	{
		output.writeInt(this.field_74749_a.length);
		for(int i : this.field_74749_a)
			output.writeInt(i);
	}

	@Override
	void func_152446_a(DataInput input, int depth) throws IOException
	{
		// The count is used as read; Minecraft's int array also charges a size tracker for the tag
		// and for every element before allocating, and this stub has no such limit.
		int n = input.readInt();
		this.field_74749_a = new int[n];
		for(int i = 0; i < n; ++i)
			this.field_74749_a[i] = input.readInt();
	}

	@Override
	public byte func_74732_a()
	{
		return 11;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("[I;");
		for(int i = 0; i < this.field_74749_a.length; ++i)
			sb.append(i == 0 ? "" : ",").append(this.field_74749_a[i]);
		return sb.append(']').toString();
	}

	@Override
	public NBTTagIntArray func_74737_b()
	{
		return new NBTTagIntArray(this.field_74749_a.clone());
	}

	@Override
	public boolean equals(Object o)
	{
		return super.equals(o) && Arrays.equals(this.field_74749_a, ((NBTTagIntArray) o).field_74749_a);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ Arrays.hashCode(this.field_74749_a);
	}

	public int[] func_150302_c()
	{
		return this.field_74749_a;
	}
}
