// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.util.math;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.minecraft.util.EnumFacing;

/**
 * Integer block position whose offset methods return this when the offset is zero. Its mutable
 * subclass keeps its own coordinates, overrides the getters, and returns immutable copies from its
 * overridden offset methods.
 */
public class BlockPos extends Vec3i
{
	public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

	private static final int NUM_X_BITS = 26;
	private static final int NUM_Z_BITS = NUM_X_BITS;
	private static final int NUM_Y_BITS = 64 - NUM_X_BITS - NUM_Z_BITS;
	private static final int Y_SHIFT = NUM_Z_BITS;
	private static final int X_SHIFT = Y_SHIFT + NUM_Y_BITS;
	private static final long X_MASK = (1L << NUM_X_BITS) - 1L;
	private static final long Y_MASK = (1L << NUM_Y_BITS) - 1L;
	private static final long Z_MASK = (1L << NUM_Z_BITS) - 1L;

	public BlockPos(int x, int y, int z)
	{
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z)
	{
		super(x, y, z);
	}

	public BlockPos(Vec3d vec)
	{
		this(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	public BlockPos(Vec3i vec)
	{
		this(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p());
	}

	public BlockPos func_177963_a(double x, double y, double z)
	{
		return x == 0.0D && y == 0.0D && z == 0.0D ? this : new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
	}

	public BlockPos func_177982_a(int x, int y, int z)
	{
		return x == 0 && y == 0 && z == 0 ? this : new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
	}

	public BlockPos func_177984_a()
	{
		return func_177981_b(1);
	}

	public BlockPos func_177981_b(int n)
	{
		return func_177967_a(EnumFacing.UP, n);
	}

	public BlockPos func_177977_b()
	{
		return func_177979_c(1);
	}

	public BlockPos func_177979_c(int n)
	{
		return func_177967_a(EnumFacing.DOWN, n);
	}

	public BlockPos func_177964_d(int n)
	{
		return func_177967_a(EnumFacing.NORTH, n);
	}

	public BlockPos func_177970_e(int n)
	{
		return func_177967_a(EnumFacing.SOUTH, n);
	}

	public BlockPos func_177985_f(int n)
	{
		return func_177967_a(EnumFacing.WEST, n);
	}

	public BlockPos func_177965_g(int n)
	{
		return func_177967_a(EnumFacing.EAST, n);
	}

	public BlockPos func_177972_a(EnumFacing facing)
	{
		return func_177967_a(facing, 1);
	}

	public BlockPos func_177967_a(EnumFacing facing, int n)
	{
		return n == 0 ? this : new BlockPos(func_177958_n() + facing.func_82601_c() * n, func_177956_o() + facing.func_96559_d() * n, func_177952_p() + facing.func_82599_e() * n);
	}

	@Override
	public BlockPos func_177955_d(Vec3i vec)
	{
		return new BlockPos(super.func_177955_d(vec));
	}

	public long func_177986_g()
	{
		return ((long) func_177958_n() & X_MASK) << X_SHIFT | ((long) func_177956_o() & Y_MASK) << Y_SHIFT | ((long) func_177952_p() & Z_MASK);
	}

	public static BlockPos func_177969_a(long serialized)
	{
		int x = (int) (serialized << 64 - X_SHIFT - NUM_X_BITS >> 64 - NUM_X_BITS);
		int y = (int) (serialized << 64 - Y_SHIFT - NUM_Y_BITS >> 64 - NUM_Y_BITS);
		int z = (int) (serialized << 64 - NUM_Z_BITS >> 64 - NUM_Z_BITS);
		return new BlockPos(x, y, z);
	}

	public BlockPos func_185334_h()
	{
		return this;
	}

	/** Every position in the box the two corners span, as new immutable positions (x fastest, then y, then z). */
	public static Iterable<BlockPos> func_177980_a(BlockPos from, BlockPos to)
	{
		int x0 = Math.min(from.func_177958_n(), to.func_177958_n());
		int y0 = Math.min(from.func_177956_o(), to.func_177956_o());
		int z0 = Math.min(from.func_177952_p(), to.func_177952_p());
		int x1 = Math.max(from.func_177958_n(), to.func_177958_n());
		int y1 = Math.max(from.func_177956_o(), to.func_177956_o());
		int z1 = Math.max(from.func_177952_p(), to.func_177952_p());
		return () -> new BoxIterator<BlockPos>(x0, y0, z0, x1, y1, z1)
		{
			@Override
			protected BlockPos at(int x, int y, int z)
			{
				return new BlockPos(x, y, z);
			}
		};
	}

	/** As {@link #func_177980_a}, but one mutable position is moved and handed out each step. */
	public static Iterable<BlockPos.MutableBlockPos> func_177975_b(BlockPos from, BlockPos to)
	{
		int x0 = Math.min(from.func_177958_n(), to.func_177958_n());
		int y0 = Math.min(from.func_177956_o(), to.func_177956_o());
		int z0 = Math.min(from.func_177952_p(), to.func_177952_p());
		int x1 = Math.max(from.func_177958_n(), to.func_177958_n());
		int y1 = Math.max(from.func_177956_o(), to.func_177956_o());
		int z1 = Math.max(from.func_177952_p(), to.func_177952_p());
		return () -> new BoxIterator<BlockPos.MutableBlockPos>(x0, y0, z0, x1, y1, z1)
		{
			private final BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

			@Override
			protected BlockPos.MutableBlockPos at(int x, int y, int z)
			{
				return pos.func_181079_c(x, y, z);
			}
		};
	}

	private abstract static class BoxIterator<T> implements Iterator<T>
	{
		private final int x0, y0, x1, y1, z1;
		private int x, y, z;

		BoxIterator(int x0, int y0, int z0, int x1, int y1, int z1)
		{
			this.x0 = x0;
			this.y0 = y0;
			this.x1 = x1;
			this.y1 = y1;
			this.z1 = z1;
			this.x = x0;
			this.y = y0;
			this.z = z0;
		}

		protected abstract T at(int x, int y, int z);

		@Override
		public boolean hasNext()
		{
			return z <= z1;
		}

		@Override
		public T next()
		{
			if(!hasNext())
				throw new NoSuchElementException();
			T result = at(x, y, z);
			if(x < x1)
				++x;
			else
			{
				x = x0;
				if(y < y1)
					++y;
				else
				{
					y = y0;
					++z;
				}
			}
			return result;
		}
	}

	public static class MutableBlockPos extends BlockPos
	{
		protected int field_177997_b;
		protected int field_177998_c;
		protected int field_177996_d;

		public MutableBlockPos()
		{
			this(0, 0, 0);
		}

		public MutableBlockPos(BlockPos pos)
		{
			this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}

		public MutableBlockPos(int x, int y, int z)
		{
			super(0, 0, 0);
			this.field_177997_b = x;
			this.field_177998_c = y;
			this.field_177996_d = z;
		}

		@Override
		public BlockPos func_177963_a(double x, double y, double z)
		{
			return super.func_177963_a(x, y, z).func_185334_h();
		}

		@Override
		public BlockPos func_177982_a(int x, int y, int z)
		{
			return super.func_177982_a(x, y, z).func_185334_h();
		}

		@Override
		public BlockPos func_177967_a(EnumFacing facing, int n)
		{
			return super.func_177967_a(facing, n).func_185334_h();
		}

		@Override
		public int func_177958_n()
		{
			return this.field_177997_b;
		}

		@Override
		public int func_177956_o()
		{
			return this.field_177998_c;
		}

		@Override
		public int func_177952_p()
		{
			return this.field_177996_d;
		}

		public BlockPos.MutableBlockPos func_181079_c(int x, int y, int z)
		{
			this.field_177997_b = x;
			this.field_177998_c = y;
			this.field_177996_d = z;
			return this;
		}

		@Override
		public BlockPos func_185334_h()
		{
			return new BlockPos(this);
		}
	}
}
