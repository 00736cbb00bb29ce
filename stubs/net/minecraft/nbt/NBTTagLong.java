// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTPrimitive
{
	private long data;

	public NBTTagLong(long data)
	{
		this.data = data;
	}

	@Override
	void func_74734_a(DataOutput output) throws IOException
	{
		output.writeLong(this.data);
	}

	@Override
	void func_152446_a(DataInput input, int depth) throws IOException
	{
		// Minecraft's long tag also charges a size tracker on read; this stub takes no tracker, so
		// reading it counts toward no size limit.
		this.data = input.readLong();
	}

	@Override
	public byte func_74732_a()
	{
		return 4;
	}

	@Override
	public String toString()
	{
		return this.data + "L";
	}

	@Override
	public NBTTagLong func_74737_b()
	{
		return new NBTTagLong(this.data);
	}

	@Override
	public boolean equals(Object o)
	{
		return super.equals(o) && this.data == ((NBTTagLong) o).data;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ Long.hashCode(this.data);
	}

	@Override
	public long func_150291_c()
	{
		return this.data;
	}

	@Override
	public int func_150287_d()
	{
		return (int) this.data;
	}

	@Override
	public short func_150289_e()
	{
		return (short) ((int) this.data & 0xFFFF);
	}

	@Override
	public byte func_150290_f()
	{
		return (byte) ((int) this.data & 0xFF);
	}

	@Override
	public double func_150286_g()
	{
		return (double) this.data;
	}

	@Override
	public float func_150288_h()
	{
		return (float) this.data;
	}
}
