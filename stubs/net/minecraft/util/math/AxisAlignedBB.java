// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/**
 * Immutable box whose constructor sorts each pair of corners into minimum and maximum, so every
 * box built through it has ordered bounds, whichever order the corners come in.
 */
public class AxisAlignedBB
{
	public final double field_72340_a;
	public final double field_72338_b;
	public final double field_72339_c;
	public final double field_72336_d;
	public final double field_72337_e;
	public final double field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		this.field_72340_a = Math.min(x1, x2);
		this.field_72338_b = Math.min(y1, y2);
		this.field_72339_c = Math.min(z1, z2);
		this.field_72336_d = Math.max(x1, x2);
		this.field_72337_e = Math.max(y1, y2);
		this.field_72334_f = Math.max(z1, z2);
	}

	public AxisAlignedBB(BlockPos pos)
	{
		this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
	}

	public AxisAlignedBB(BlockPos pos1, BlockPos pos2)
	{
		this(pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p(), pos2.func_177958_n(), pos2.func_177956_o(), pos2.func_177952_p());
	}

	public AxisAlignedBB(Vec3d min, Vec3d max)
	{
		this(min.field_72450_a, min.field_72448_b, min.field_72449_c, max.field_72450_a, max.field_72448_b, max.field_72449_c);
	}

	/** Moves the side that the sign of each amount points to outwards. */
	public AxisAlignedBB func_72321_a(double x, double y, double z)
	{
		double x1 = this.field_72340_a, y1 = this.field_72338_b, z1 = this.field_72339_c;
		double x2 = this.field_72336_d, y2 = this.field_72337_e, z2 = this.field_72334_f;
		if(x < 0.0D)
			x1 += x;
		else if(x > 0.0D)
			x2 += x;
		if(y < 0.0D)
			y1 += y;
		else if(y > 0.0D)
			y2 += y;
		if(z < 0.0D)
			z1 += z;
		else if(z > 0.0D)
			z2 += z;
		return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
	}

	/** Moves the side that the sign of each amount points to inwards. */
	public AxisAlignedBB func_72314_b(double x, double y, double z)
	{
		return new AxisAlignedBB(this.field_72340_a - x, this.field_72338_b - y, this.field_72339_c - z, this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
	}

	public AxisAlignedBB func_186662_g(double value)
	{
		return func_72314_b(value, value, value);
	}

	public AxisAlignedBB func_186664_h(double value)
	{
		return func_186662_g(-value);
	}

	public AxisAlignedBB func_191500_a(AxisAlignedBB other)
	{
		return new AxisAlignedBB(Math.max(this.field_72340_a, other.field_72340_a), Math.max(this.field_72338_b, other.field_72338_b), Math.max(this.field_72339_c, other.field_72339_c), Math.min(this.field_72336_d, other.field_72336_d), Math.min(this.field_72337_e, other.field_72337_e), Math.min(this.field_72334_f, other.field_72334_f));
	}

	public AxisAlignedBB func_72317_d(double x, double y, double z)
	{
		return new AxisAlignedBB(this.field_72340_a + x, this.field_72338_b + y, this.field_72339_c + z, this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
	}

	public AxisAlignedBB func_186670_a(BlockPos pos)
	{
		return func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public AxisAlignedBB func_191194_a(Vec3d vec)
	{
		return func_72317_d(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	/** How far the other box may move along x, at most offsetX, before it hits this one. */
	public double func_72316_a(AxisAlignedBB other, double offsetX)
	{
		if(other.field_72337_e > this.field_72338_b && other.field_72338_b < this.field_72337_e && other.field_72334_f > this.field_72339_c && other.field_72339_c < this.field_72334_f)
		{
			if(offsetX > 0.0D && other.field_72336_d <= this.field_72340_a)
				offsetX = Math.min(offsetX, this.field_72340_a - other.field_72336_d);
			else if(offsetX < 0.0D && other.field_72340_a >= this.field_72336_d)
				offsetX = Math.max(offsetX, this.field_72336_d - other.field_72340_a);
		}
		return offsetX;
	}

	public double func_72323_b(AxisAlignedBB other, double offsetY)
	{
		if(other.field_72336_d > this.field_72340_a && other.field_72340_a < this.field_72336_d && other.field_72334_f > this.field_72339_c && other.field_72339_c < this.field_72334_f)
		{
			if(offsetY > 0.0D && other.field_72337_e <= this.field_72338_b)
				offsetY = Math.min(offsetY, this.field_72338_b - other.field_72337_e);
			else if(offsetY < 0.0D && other.field_72338_b >= this.field_72337_e)
				offsetY = Math.max(offsetY, this.field_72337_e - other.field_72338_b);
		}
		return offsetY;
	}

	public double func_72322_c(AxisAlignedBB other, double offsetZ)
	{
		if(other.field_72336_d > this.field_72340_a && other.field_72340_a < this.field_72336_d && other.field_72337_e > this.field_72338_b && other.field_72338_b < this.field_72337_e)
		{
			if(offsetZ > 0.0D && other.field_72334_f <= this.field_72339_c)
				offsetZ = Math.min(offsetZ, this.field_72339_c - other.field_72334_f);
			else if(offsetZ < 0.0D && other.field_72339_c >= this.field_72334_f)
				offsetZ = Math.max(offsetZ, this.field_72334_f - other.field_72339_c);
		}
		return offsetZ;
	}

	public boolean func_72326_a(AxisAlignedBB other)
	{
		return func_186668_a(other.field_72340_a, other.field_72338_b, other.field_72339_c, other.field_72336_d, other.field_72337_e, other.field_72334_f);
	}

	public boolean func_186668_a(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		return this.field_72340_a < x2 && this.field_72336_d > x1 && this.field_72338_b < y2 && this.field_72337_e > y1 && this.field_72339_c < z2 && this.field_72334_f > z1;
	}

	/** Where the segment from start to end first enters this box, with the side it enters by; null if it misses. */
	public RayTraceResult func_72327_a(Vec3d start, Vec3d end)
	{
		Vec3d best = null;
		EnumFacing side = null;
		Vec3d[] hits = { start.func_72429_b(end, this.field_72340_a), start.func_72429_b(end, this.field_72336_d), start.func_72435_c(end, this.field_72338_b), start.func_72435_c(end, this.field_72337_e), start.func_72434_d(end, this.field_72339_c), start.func_72434_d(end, this.field_72334_f) };
		EnumFacing[] sides = { EnumFacing.WEST, EnumFacing.EAST, EnumFacing.DOWN, EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH };
		for(int i = 0; i < hits.length; ++i)
		{
			Vec3d hit = hits[i];
			if(hit == null)
				continue;
			boolean inside;
			if(i < 2)
				inside = inYZ(hit);
			else if(i < 4)
				inside = inXZ(hit);
			else
				inside = inXY(hit);
			if(inside && (best == null || start.func_72436_e(hit) < start.func_72436_e(best)))
			{
				best = hit;
				side = sides[i];
			}
		}
		return best == null ? null : new RayTraceResult(best, side);
	}

	private boolean inYZ(Vec3d v)
	{
		return v.field_72448_b >= this.field_72338_b && v.field_72448_b <= this.field_72337_e && v.field_72449_c >= this.field_72339_c && v.field_72449_c <= this.field_72334_f;
	}

	private boolean inXZ(Vec3d v)
	{
		return v.field_72450_a >= this.field_72340_a && v.field_72450_a <= this.field_72336_d && v.field_72449_c >= this.field_72339_c && v.field_72449_c <= this.field_72334_f;
	}

	private boolean inXY(Vec3d v)
	{
		return v.field_72450_a >= this.field_72340_a && v.field_72450_a <= this.field_72336_d && v.field_72448_b >= this.field_72338_b && v.field_72448_b <= this.field_72337_e;
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(!(o instanceof AxisAlignedBB))
			return false;
		AxisAlignedBB b = (AxisAlignedBB) o;
		return Double.compare(b.field_72340_a, this.field_72340_a) == 0 && Double.compare(b.field_72338_b, this.field_72338_b) == 0 && Double.compare(b.field_72339_c, this.field_72339_c) == 0 && Double.compare(b.field_72336_d, this.field_72336_d) == 0 && Double.compare(b.field_72337_e, this.field_72337_e) == 0 && Double.compare(b.field_72334_f, this.field_72334_f) == 0;
	}

	@Override
	public int hashCode()
	{
		int h = Double.hashCode(this.field_72340_a);
		h = 31 * h + Double.hashCode(this.field_72338_b);
		h = 31 * h + Double.hashCode(this.field_72339_c);
		h = 31 * h + Double.hashCode(this.field_72336_d);
		h = 31 * h + Double.hashCode(this.field_72337_e);
		return 31 * h + Double.hashCode(this.field_72334_f);
	}

	@Override
	public String toString()
	{
		return "box[" + this.field_72340_a + ", " + this.field_72338_b + ", " + this.field_72339_c + " -> " + this.field_72336_d + ", " + this.field_72337_e + ", " + this.field_72334_f + "]";
	}
}
