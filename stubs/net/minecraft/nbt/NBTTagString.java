// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase
{
	private String field_74751_a;

	public NBTTagString()
	{
		this("");
	}

	public NBTTagString(String data)
	{
		if(data == null)
			throw new IllegalArgumentException("Empty string not allowed");
		this.field_74751_a = data;
	}

	@Override
	void func_74734_a(DataOutput output) throws IOException
	{
		output.writeUTF(this.field_74751_a);
	}

	@Override
	void func_152446_a(DataInput input, int depth) throws IOException
	{
		// Minecraft's string tag also charges a size tracker for the tag and its length on read;
		// this stub counts toward no size limit.
		this.field_74751_a = input.readUTF();
	}

	@Override
	public byte func_74732_a()
	{
		return 8;
	}

	@Override
	public String toString()
	{
		return func_193588_a(this.field_74751_a);
	}

	@Override
	public NBTTagString func_74737_b()
	{
		return new NBTTagString(this.field_74751_a);
	}

	@Override
	public boolean func_82582_d()
	{
		return this.field_74751_a.isEmpty();
	}

	@Override
	public boolean equals(Object o)
	{
		return super.equals(o) && this.field_74751_a.equals(((NBTTagString) o).field_74751_a);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ this.field_74751_a.hashCode();
	}

	@Override
	public String func_150285_a_()
	{
		return this.field_74751_a;
	}

	/** The text in double quotes, with backslashes and double quotes escaped. */
	public static String func_193588_a(String text)
	{
		StringBuilder sb = new StringBuilder("\"");
		for(int i = 0; i < text.length(); ++i)
		{
			char c = text.charAt(i);
			if(c == '\\' || c == '"')
				sb.append('\\');
			sb.append(c);
		}
		return sb.append('"').toString();
	}
}
