// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util;

import net.minecraft.util.math.Vec3i;

/**
 * Holds only each facing's indices, opposite, axis, name and unit offset, with the lookups and
 * y-axis turns built on them; unlike Minecraft's EnumFacing, it has no lookup by name, from a yaw
 * angle or from a vector.
 */
public enum EnumFacing implements IStringSerializable
{
	DOWN(0, 1, -1, "down", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.Y, new Vec3i(0, -1, 0)),
	UP(1, 0, -1, "up", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.Y, new Vec3i(0, 1, 0)),
	NORTH(2, 3, 2, "north", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.Z, new Vec3i(0, 0, -1)),
	SOUTH(3, 2, 0, "south", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.Z, new Vec3i(0, 0, 1)),
	WEST(4, 5, 1, "west", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.X, new Vec3i(-1, 0, 0)),
	EAST(5, 4, 3, "east", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.X, new Vec3i(1, 0, 0));

	/** All six, by index. */
	public static final EnumFacing[] field_82609_l = new EnumFacing[6];
	/** The four horizontal ones, by horizontal index (south, west, north, east). */
	public static final EnumFacing[] field_176754_o = new EnumFacing[4];

	private final int field_176748_g;
	private final int field_176759_h;
	private final int field_176761_i;
	private final String field_176757_j;
	private final EnumFacing.Axis field_176758_k;
	private final EnumFacing.AxisDirection field_176755_l;
	private final Vec3i field_176756_m;

	EnumFacing(int index, int opposite, int horizontalIndex, String name, EnumFacing.AxisDirection direction, EnumFacing.Axis axis, Vec3i vec)
	{
		this.field_176748_g = index;
		this.field_176759_h = opposite;
		this.field_176761_i = horizontalIndex;
		this.field_176757_j = name;
		this.field_176758_k = axis;
		this.field_176755_l = direction;
		this.field_176756_m = vec;
	}

	public int func_176736_b()
	{
		return this.field_176761_i;
	}

	public EnumFacing func_176734_d()
	{
		return func_82600_a(this.field_176759_h);
	}

	/** Turns clockwise around the y axis, seen from above. */
	public EnumFacing func_176746_e()
	{
		switch(this)
		{
			case NORTH:
				return EAST;
			case EAST:
				return SOUTH;
			case SOUTH:
				return WEST;
			case WEST:
				return NORTH;
			default:
				throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		}
	}

	/** Turns anticlockwise around the y axis, seen from above. */
	public EnumFacing func_176735_f()
	{
		switch(this)
		{
			case NORTH:
				return WEST;
			case EAST:
				return NORTH;
			case SOUTH:
				return EAST;
			case WEST:
				return SOUTH;
			default:
				throw new IllegalStateException("Unable to get CCW facing of " + this);
		}
	}

	public int func_82601_c()
	{
		return this.field_176756_m.func_177958_n();
	}

	public int func_96559_d()
	{
		return this.field_176756_m.func_177956_o();
	}

	public int func_82599_e()
	{
		return this.field_176756_m.func_177952_p();
	}

	public EnumFacing.Axis func_176740_k()
	{
		return this.field_176758_k;
	}

	public static EnumFacing func_82600_a(int index)
	{
		return field_82609_l[Math.abs(index % field_82609_l.length)];
	}

	public static EnumFacing func_176731_b(int horizontalIndex)
	{
		return field_176754_o[Math.abs(horizontalIndex % field_176754_o.length)];
	}

	/** The horizontal facing a yaw in degrees looks towards. */
	@Override
	public String toString()
	{
		return this.field_176757_j;
	}

	@Override
	public String func_176610_l()
	{
		return this.field_176757_j;
	}

	static
	{
		for(EnumFacing f : values())
		{
			field_82609_l[f.field_176748_g] = f;
			if(f.field_176758_k.func_176722_c())
				field_176754_o[f.field_176761_i] = f;
		}
	}

	public enum Axis implements IStringSerializable
	{
		X("x", EnumFacing.Plane.HORIZONTAL),
		Y("y", EnumFacing.Plane.VERTICAL),
		Z("z", EnumFacing.Plane.HORIZONTAL);

		private final String field_176725_d;
		private final EnumFacing.Plane field_176726_e;

		Axis(String name, EnumFacing.Plane plane)
		{
			this.field_176725_d = name;
			this.field_176726_e = plane;
		}

		public boolean func_176722_c()
		{
			return this.field_176726_e == EnumFacing.Plane.HORIZONTAL;
		}

		@Override
		public String toString()
		{
			return this.field_176725_d;
		}

		@Override
		public String func_176610_l()
		{
			return this.field_176725_d;
		}
	}

	public enum AxisDirection
	{
		POSITIVE(1),
		NEGATIVE(-1);

		private final int field_179528_c;

		AxisDirection(int offset)
		{
			this.field_179528_c = offset;
		}
	}

	public enum Plane
	{
		HORIZONTAL,
		VERTICAL;
	}
}
