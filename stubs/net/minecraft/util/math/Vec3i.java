// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util.math;

/**
 * Integer vector whose double constructor floors each coordinate; equality, hash and ordering (y,
 * then z, then x) all read the getters, so a subclass that overrides them stays consistent.
 */
public class Vec3i implements Comparable<Vec3i>
{
	private final int field_177962_a;
	private final int field_177960_b;
	private final int field_177961_c;

	public Vec3i(int x, int y, int z)
	{
		this.field_177962_a = x;
		this.field_177960_b = y;
		this.field_177961_c = z;
	}

	public Vec3i(double x, double y, double z)
	{
		this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
	}

	public int func_177958_n()
	{
		return this.field_177962_a;
	}

	public int func_177956_o()
	{
		return this.field_177960_b;
	}

	public int func_177952_p()
	{
		return this.field_177961_c;
	}

	public Vec3i func_177955_d(Vec3i vec)
	{
		return new Vec3i(func_177956_o() * vec.func_177952_p() - func_177952_p() * vec.func_177956_o(), func_177952_p() * vec.func_177958_n() - func_177958_n() * vec.func_177952_p(), func_177958_n() * vec.func_177956_o() - func_177956_o() * vec.func_177958_n());
	}

	public double func_185332_f(int x, int y, int z)
	{
		return Math.sqrt(func_177954_c(x, y, z));
	}

	public double func_177954_c(double x, double y, double z)
	{
		double dx = func_177958_n() - x;
		double dy = func_177956_o() - y;
		double dz = func_177952_p() - z;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(!(o instanceof Vec3i))
			return false;
		Vec3i v = (Vec3i) o;
		return func_177958_n() == v.func_177958_n() && func_177956_o() == v.func_177956_o() && func_177952_p() == v.func_177952_p();
	}

	@Override
	public int hashCode()
	{
		return (func_177956_o() + func_177952_p() * 31) * 31 + func_177958_n();
	}

	@Override
	public int compareTo(Vec3i o)
	{
		if(func_177956_o() != o.func_177956_o())
			return func_177956_o() - o.func_177956_o();
		if(func_177952_p() != o.func_177952_p())
			return func_177952_p() - o.func_177952_p();
		return func_177958_n() - o.func_177958_n();
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "{x=" + func_177958_n() + ", y=" + func_177956_o() + ", z=" + func_177952_p() + "}";
	}
}
