// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.lib.zlib.tuple;

public class TwoTuple<T, U>
{
	private final T a;
	private final U b;
	
	public TwoTuple(T a, U b)
	{
		this.a = a;
		this.b = b;
	}
	
	public T get1()
	{
		return a;
	}
	
	public U get2()
	{
		return b;
	}
}
