// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class NBTTagCompound extends NBTBase
{
	private static final Pattern SIMPLE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");

	private final Map<String, NBTBase> field_74784_a = new HashMap<>();

	@Override
	void func_74734_a(DataOutput output) throws IOException
	{
		for(Map.Entry<String, NBTBase> e : this.field_74784_a.entrySet())
			writeEntry(e.getKey(), e.getValue(), output);
		output.writeByte(0);
	}

	@Override
	void func_152446_a(DataInput input, int depth) throws IOException
	{
		// Only nesting depth is limited here; Minecraft's read also takes a size tracker and
		// charges the compound and each entry against it, throwing once a stream passes its
		// budget, while this stub has no tracker and no size limit.
		if(depth > 512)
			throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
		this.field_74784_a.clear();
		byte id;
		while((id = input.readByte()) != 0)
		{
			String key = input.readUTF();
			this.field_74784_a.put(key, readNBT(id, key, input, depth + 1));
		}
	}

	static void writeEntry(String name, NBTBase tag, DataOutput output) throws IOException
	{
		output.writeByte(tag.func_74732_a());
		if(tag.func_74732_a() != 0)
		{
			output.writeUTF(name);
			tag.func_74734_a(output);
		}
	}

	static NBTBase readNBT(byte id, String key, DataInput input, int depth) throws IOException
	{
		NBTBase tag = NBTBase.func_150284_a(id);
		if(tag == null)
			throw new IOException("Unknown tag type " + id + " for key " + key);
		tag.func_152446_a(input, depth);
		return tag;
	}

	public Set<String> func_150296_c()
	{
		return this.field_74784_a.keySet();
	}

	@Override
	public byte func_74732_a()
	{
		return 10;
	}

	public void func_74782_a(String key, NBTBase value)
	{
		if(value == null)
			throw new IllegalArgumentException("Invalid null NBT value with key " + key);
		this.field_74784_a.put(key, value);
	}

	public void func_74774_a(String key, byte value)
	{
		this.field_74784_a.put(key, new NBTTagByte(value));
	}

	public void func_74777_a(String key, short value)
	{
		this.field_74784_a.put(key, new NBTTagShort(value));
	}

	public void func_74768_a(String key, int value)
	{
		this.field_74784_a.put(key, new NBTTagInt(value));
	}

	public void func_74772_a(String key, long value)
	{
		this.field_74784_a.put(key, new NBTTagLong(value));
	}

	public void func_186854_a(String key, UUID value)
	{
		func_74772_a(key + "Most", value.getMostSignificantBits());
		func_74772_a(key + "Least", value.getLeastSignificantBits());
	}

	public UUID func_186857_a(String key)
	{
		return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least"));
	}

	public void func_74776_a(String key, float value)
	{
		this.field_74784_a.put(key, new NBTTagFloat(value));
	}

	public void func_74780_a(String key, double value)
	{
		this.field_74784_a.put(key, new NBTTagDouble(value));
	}

	public void func_74778_a(String key, String value)
	{
		this.field_74784_a.put(key, new NBTTagString(value));
	}

	public void func_74783_a(String key, int[] value)
	{
		this.field_74784_a.put(key, new NBTTagIntArray(value));
	}

	public void func_74757_a(String key, boolean value)
	{
		func_74774_a(key, (byte) (value ? 1 : 0));
	}

	public NBTBase func_74781_a(String key)
	{
		return this.field_74784_a.get(key);
	}

	public byte func_150299_b(String key)
	{
		NBTBase tag = this.field_74784_a.get(key);
		return tag == null ? 0 : tag.func_74732_a();
	}

	public boolean func_74764_b(String key)
	{
		return this.field_74784_a.containsKey(key);
	}

	/** Whether the key holds a tag of the type id; 99 stands for any number type. */
	public boolean func_150297_b(String key, int type)
	{
		int id = func_150299_b(key);
		if(id == type)
			return true;
		return type == 99 && id >= 1 && id <= 6;
	}

	private NBTPrimitive number(String key)
	{
		return func_150297_b(key, 99) ? (NBTPrimitive) this.field_74784_a.get(key) : null;
	}

	public byte func_74771_c(String key)
	{
		NBTPrimitive n = number(key);
		return n == null ? 0 : n.func_150290_f();
	}

	public short func_74765_d(String key)
	{
		NBTPrimitive n = number(key);
		return n == null ? 0 : n.func_150289_e();
	}

	public int func_74762_e(String key)
	{
		NBTPrimitive n = number(key);
		return n == null ? 0 : n.func_150287_d();
	}

	public long func_74763_f(String key)
	{
		NBTPrimitive n = number(key);
		return n == null ? 0L : n.func_150291_c();
	}

	public float func_74760_g(String key)
	{
		NBTPrimitive n = number(key);
		return n == null ? 0.0F : n.func_150288_h();
	}

	public double func_74769_h(String key)
	{
		NBTPrimitive n = number(key);
		return n == null ? 0.0D : n.func_150286_g();
	}

	public String func_74779_i(String key)
	{
		return func_150297_b(key, 8) ? this.field_74784_a.get(key).func_150285_a_() : "";
	}

	public int[] func_74759_k(String key)
	{
		return func_150297_b(key, 11) ? ((NBTTagIntArray) this.field_74784_a.get(key)).func_150302_c() : new int[0];
	}

	/** The compound under the key, or a new empty one (not stored) if there is none. */
	public NBTTagCompound func_74775_l(String key)
	{
		return func_150297_b(key, 10) ? (NBTTagCompound) this.field_74784_a.get(key) : new NBTTagCompound();
	}

	/** The list under the key if its elements are of the type id (or it is empty), else a new empty list. */
	public NBTTagList func_150295_c(String key, int type)
	{
		if(func_150299_b(key) == 9)
		{
			NBTTagList list = (NBTTagList) this.field_74784_a.get(key);
			if(list.func_82582_d() || list.func_150303_d() == type)
				return list;
		}
		return new NBTTagList();
	}

	public boolean func_74767_n(String key)
	{
		return func_74771_c(key) != 0;
	}

	public void func_82580_o(String key)
	{
		this.field_74784_a.remove(key);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("{");
		for(Map.Entry<String, NBTBase> e : this.field_74784_a.entrySet())
		{
			if(sb.length() != 1)
				sb.append(',');
			String key = e.getKey();
			sb.append(SIMPLE_KEY.matcher(key).matches() ? key : NBTTagString.func_193588_a(key)).append(':').append(e.getValue());
		}
		return sb.append('}').toString();
	}

	@Override
	public boolean func_82582_d()
	{
		return this.field_74784_a.isEmpty();
	}

	@Override
	public NBTTagCompound func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound();
		for(Map.Entry<String, NBTBase> e : this.field_74784_a.entrySet())
			copy.func_74782_a(e.getKey(), e.getValue().func_74737_b());
		return copy;
	}

	@Override
	public boolean equals(Object o)
	{
		return super.equals(o) && this.field_74784_a.equals(((NBTTagCompound) o).field_74784_a);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ this.field_74784_a.hashCode();
	}

	/** Copies every entry of the other compound into this one; compounds under the same key are merged in turn. */
	public void func_179237_a(NBTTagCompound other)
	{
		for(Map.Entry<String, NBTBase> e : other.field_74784_a.entrySet())
		{
			NBTBase tag = e.getValue();
			if(tag.func_74732_a() == 10 && func_150297_b(e.getKey(), 10))
				func_74775_l(e.getKey()).func_179237_a((NBTTagCompound) tag);
			else
				func_74782_a(e.getKey(), tag.func_74737_b());
		}
	}
}
