// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util.math;

/**
 * Immutable double vector whose constructor turns negative zero into zero, so equals, which
 * compares with Double.compare, treats the two zeros alike.
 */
public class Vec3d
{
	public static final Vec3d field_186680_a = new Vec3d(0.0D, 0.0D, 0.0D);

	public final double field_72450_a;
	public final double field_72448_b;
	public final double field_72449_c;

	public Vec3d(double x, double y, double z)
	{
		if(x == -0.0D)
			x = 0.0D;
		if(y == -0.0D)
			y = 0.0D;
		if(z == -0.0D)
			z = 0.0D;
		this.field_72450_a = x;
		this.field_72448_b = y;
		this.field_72449_c = z;
	}

	public Vec3d(Vec3i vec)
	{
		this(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p());
	}

	public Vec3d func_72432_b()
	{
		double len = Math.sqrt(this.field_72450_a * this.field_72450_a + this.field_72448_b * this.field_72448_b + this.field_72449_c * this.field_72449_c);
		return len < 1.0E-4D ? field_186680_a : new Vec3d(this.field_72450_a / len, this.field_72448_b / len, this.field_72449_c / len);
	}

	public double func_72430_b(Vec3d vec)
	{
		return this.field_72450_a * vec.field_72450_a + this.field_72448_b * vec.field_72448_b + this.field_72449_c * vec.field_72449_c;
	}

	public Vec3d func_178788_d(Vec3d vec)
	{
		return func_178786_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	public Vec3d func_178786_a(double x, double y, double z)
	{
		return func_72441_c(-x, -y, -z);
	}

	public Vec3d func_178787_e(Vec3d vec)
	{
		return func_72441_c(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	public Vec3d func_72441_c(double x, double y, double z)
	{
		return new Vec3d(this.field_72450_a + x, this.field_72448_b + y, this.field_72449_c + z);
	}

	public double func_72438_d(Vec3d vec)
	{
		return Math.sqrt(func_72436_e(vec));
	}

	public double func_72436_e(Vec3d vec)
	{
		return func_186679_c(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	public double func_186679_c(double x, double y, double z)
	{
		double dx = x - this.field_72450_a;
		double dy = y - this.field_72448_b;
		double dz = z - this.field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}

	public Vec3d func_186678_a(double factor)
	{
		return new Vec3d(this.field_72450_a * factor, this.field_72448_b * factor, this.field_72449_c * factor);
	}

	/** The point on the line to vec whose x is the given one, or null if it lies outside the segment. */
	public Vec3d func_72429_b(Vec3d vec, double x)
	{
		double dx = vec.field_72450_a - this.field_72450_a;
		if(dx * dx < 1.0E-7D)
			return null;
		double t = (x - this.field_72450_a) / dx;
		return t >= 0.0D && t <= 1.0D ? new Vec3d(this.field_72450_a + dx * t, this.field_72448_b + (vec.field_72448_b - this.field_72448_b) * t, this.field_72449_c + (vec.field_72449_c - this.field_72449_c) * t) : null;
	}

	public Vec3d func_72435_c(Vec3d vec, double y)
	{
		double dy = vec.field_72448_b - this.field_72448_b;
		if(dy * dy < 1.0E-7D)
			return null;
		double t = (y - this.field_72448_b) / dy;
		return t >= 0.0D && t <= 1.0D ? new Vec3d(this.field_72450_a + (vec.field_72450_a - this.field_72450_a) * t, this.field_72448_b + dy * t, this.field_72449_c + (vec.field_72449_c - this.field_72449_c) * t) : null;
	}

	public Vec3d func_72434_d(Vec3d vec, double z)
	{
		double dz = vec.field_72449_c - this.field_72449_c;
		if(dz * dz < 1.0E-7D)
			return null;
		double t = (z - this.field_72449_c) / dz;
		return t >= 0.0D && t <= 1.0D ? new Vec3d(this.field_72450_a + (vec.field_72450_a - this.field_72450_a) * t, this.field_72448_b + (vec.field_72448_b - this.field_72448_b) * t, this.field_72449_c + dz * t) : null;
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(!(o instanceof Vec3d))
			return false;
		Vec3d v = (Vec3d) o;
		return Double.compare(v.field_72450_a, this.field_72450_a) == 0 && Double.compare(v.field_72448_b, this.field_72448_b) == 0 && Double.compare(v.field_72449_c, this.field_72449_c) == 0;
	}

	@Override
	public int hashCode()
	{
		long j = Double.doubleToLongBits(this.field_72450_a);
		int i = (int) (j ^ j >>> 32);
		j = Double.doubleToLongBits(this.field_72448_b);
		i = 31 * i + (int) (j ^ j >>> 32);
		j = Double.doubleToLongBits(this.field_72449_c);
		return 31 * i + (int) (j ^ j >>> 32);
	}

	@Override
	public String toString()
	{
		return "(" + this.field_72450_a + ", " + this.field_72448_b + ", " + this.field_72449_c + ")";
	}
}
