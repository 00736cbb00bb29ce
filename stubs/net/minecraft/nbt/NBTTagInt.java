// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTPrimitive
{
	private int data;

	public NBTTagInt(int data)
	{
		this.data = data;
	}

	@Override
	void func_74734_a(DataOutput output) throws IOException
	{
		output.writeInt(this.data);
	}

	@Override
	void func_152446_a(DataInput input, int depth) throws IOException
	{
		// Minecraft's int tag also charges a size tracker on read; this stub takes no tracker, so
		// reading it counts toward no size limit.
		this.data = input.readInt();
	}

	@Override
	public byte func_74732_a()
	{
		return 3;
	}

	@Override
	public String toString()
	{
		return this.data + "";
	}

	@Override
	public NBTTagInt func_74737_b()
	{
		return new NBTTagInt(this.data);
	}

	@Override
	public boolean equals(Object o)
	{
		return super.equals(o) && this.data == ((NBTTagInt) o).data;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ this.data;
	}

	@Override
	public long func_150291_c()
	{
		return (long) this.data;
	}

	@Override
	public int func_150287_d()
	{
		return this.data;
	}

	@Override
	public short func_150289_e()
	{
		return (short) (this.data & 0xFFFF);
	}

	@Override
	public byte func_150290_f()
	{
		return (byte) (this.data & 0xFF);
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
