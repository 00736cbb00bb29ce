// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util;

public class Tuple<A, B>
{
	private final A field_76343_a;
	private final B field_76342_b;

	public Tuple(A a, B b)
	{
		this.field_76343_a = a;
		this.field_76342_b = b;
	}

	public A func_76341_a()
	{
		return this.field_76343_a;
	}

	public B func_76340_b()
	{
		return this.field_76342_b;
	}
}
