// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase
{
	private byte[] field_74754_a;

	public NBTTagByteArray(byte[] data)
	{
		this.field_74754_a = data;
	}

	@Override
	void func_74734_a(DataOutput output) throws IOException
	{
		output.writeInt(this.field_74754_a.length);
		output.write(this.field_74754_a);
	}

	/**
	 * Minecraft charges the length to its size tracker before allocating; this stub allocates
	 * whatever length it reads.
	 */
	@Override
	void func_152446_a(DataInput input, int depth) throws IOException
	{
		this.field_74754_a = new byte[input.readInt()];
		input.readFully(this.field_74754_a);
	}

	@Override
	public byte func_74732_a()
	{
		return 7;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("[B;");
		for(int i = 0; i < this.field_74754_a.length; ++i)
			sb.append(i == 0 ? "" : ",").append(this.field_74754_a[i]).append('B');
		return sb.append(']').toString();
	}

	@Override
	public NBTTagByteArray func_74737_b()
	{
		return new NBTTagByteArray(this.field_74754_a.clone());
	}

	@Override
	public boolean equals(Object o)
	{
		return super.equals(o) && Arrays.equals(this.field_74754_a, ((NBTTagByteArray) o).field_74754_a);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ Arrays.hashCode(this.field_74754_a);
	}

	public byte[] func_150292_c()
	{
		return this.field_74754_a;
	}
}
