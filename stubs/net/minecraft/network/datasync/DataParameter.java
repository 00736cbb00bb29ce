// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.network.datasync;

public class DataParameter<T>
{
	private final int field_187157_a;
	private final DataSerializer<T> field_187158_b;

	public DataParameter(int id, DataSerializer<T> serializer)
	{
		this.field_187157_a = id;
		this.field_187158_b = serializer;
	}

	public int func_187155_a()
	{
		return this.field_187157_a;
	}

	@Override
	public boolean equals(Object o)
	{
		return this == o || o instanceof DataParameter && this.field_187157_a == ((DataParameter<?>) o).field_187157_a;
	}

	@Override
	public int hashCode()
	{
		return this.field_187157_a;
	}
}
