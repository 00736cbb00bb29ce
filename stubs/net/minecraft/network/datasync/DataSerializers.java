// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.network.datasync;

import java.io.IOException;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;

public class DataSerializers
{
	public static final DataSerializer<Integer> field_187192_b = new Simple<Integer>()
	{
		@Override
		public void func_187160_a(PacketBuffer buf, Integer value)
		{
			buf.func_150787_b(value);
		}

		@Override
		public Integer func_187159_a(PacketBuffer buf)
		{
			return buf.func_150792_a();
		}
	};

	public static final DataSerializer<Float> field_187193_c = new Simple<Float>()
	{
		@Override
		public void func_187160_a(PacketBuffer buf, Float value)
		{
			buf.writeFloat(value);
		}

		@Override
		public Float func_187159_a(PacketBuffer buf)
		{
			return buf.readFloat();
		}
	};

	public static final DataSerializer<String> field_187194_d = new Simple<String>()
	{
		@Override
		public void func_187160_a(PacketBuffer buf, String value)
		{
			buf.func_180714_a(value);
		}

		@Override
		public String func_187159_a(PacketBuffer buf)
		{
			return buf.func_150789_c(32767);
		}
	};

	public static final DataSerializer<ItemStack> field_187196_f = new DataSerializer<ItemStack>()
	{
		@Override
		public void func_187160_a(PacketBuffer buf, ItemStack value)
		{
			// Writes the stack's full saved compound, or one end byte when it is empty; Minecraft
			// instead writes the item id as a short (-1 for empty), the count, the damage and only
			// the item's shared tag.
			buf.func_150786_a(value.func_190926_b() ? null : value.func_77955_b(new NBTTagCompound()));
		}

		@Override
		public ItemStack func_187159_a(PacketBuffer buf) throws IOException
		{
			NBTTagCompound nbt = buf.func_150793_b();
			return nbt == null ? ItemStack.field_190927_a : new ItemStack(nbt);
		}

		@Override
		public DataParameter<ItemStack> func_187161_a(int id)
		{
			return new DataParameter<>(id, this);
		}

		@Override
		public ItemStack func_192717_a(ItemStack value)
		{
			return value.func_77946_l();
		}
	};

	public static final DataSerializer<Boolean> field_187198_h = new Simple<Boolean>()
	{
		@Override
		public void func_187160_a(PacketBuffer buf, Boolean value)
		{
			buf.writeBoolean(value);
		}

		@Override
		public Boolean func_187159_a(PacketBuffer buf)
		{
			return buf.readBoolean();
		}
	};

	/** A serializer of immutable values, which are shared instead of copied. */
	private abstract static class Simple<T> implements DataSerializer<T>
	{
		@Override
		public DataParameter<T> func_187161_a(int id)
		{
			return new DataParameter<>(id, this);
		}

		@Override
		public T func_192717_a(T value)
		{
			return value;
		}
	}
}
