// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagEnd extends NBTBase
{
	@Override
	void func_152446_a(DataInput input, int depth) throws IOException
	{
	}

	@Override
	void func_74734_a(DataOutput output) throws IOException
	{
	}

	@Override
	public byte func_74732_a()
	{
		return 0;
	}

	@Override
	public String toString()
	{
		return "END";
	}

	@Override
	public NBTTagEnd func_74737_b()
	{
		return new NBTTagEnd();
	}
}
