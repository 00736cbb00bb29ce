/*
 * Inventory that stores and restores each slot's stack with its count as a full integer, reading
 * the slot count back from the saved data so the list can grow or shrink on load. Saving writes a
 * size plus one compound per slot that is not empty, and loading rebuilds a fresh list from those
 * compounds. It also exposes the backing list for iteration, predicate search and slot swapping.
 */
package tk.galdario.terraria.client.gui.api.inventory;

import com.galdario.hammercore.utils.inventory.InventoryDummy;

import java.util.Iterator;
import java.util.function.Predicate;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.util.Constants.NBT;

public class BigDummyInventory extends InventoryDummy implements Iterable<ItemStack>
{
	public BigDummyInventory(int size)
	{
		super(size);
	}

	@Override
	public boolean func_191420_l()
	{
		// Returns false at the first slot for which func_190926_b is false, so the result is true
		// only when every slot passes that check, including when there are zero slots.
		for(int i = 0; i < func_70302_i_(); ++i)
		{
			ItemStack itemstack = this.func_70301_a(i);

			if(!itemstack.func_190926_b())
				return false;
		}

		return true;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		// A null tag is returned as null with nothing written.
		if(nbt != null)
		{
			nbt.func_74768_a("InvSize", inventory.size());
			NBTTagList nbttaglist = new NBTTagList();
			for(int i = 0; i < inventory.size(); ++i)
			{
				ItemStack itemstack = inventory.get(i);
				// Slots for which func_190926_b is true are left out, so the loader leaves them at
				// the default empty stack.
				if(!itemstack.func_190926_b())
				{
					NBTTagCompound nbttagcompound = new NBTTagCompound();
					nbttagcompound.func_74768_a("Slot", i);
					writeBigStack(itemstack, nbttagcompound);
					nbttaglist.func_74742_a(nbttagcompound);
				}
			}

			nbt.func_74782_a("Items", nbttaglist);
		}
		return nbt;
	}

	public InventoryDummy readFromNBT(NBTTagCompound nbt)
	{
		if(nbt != null)
		{
			// A missing or non-positive InvSize keeps the current size, so with 27 slots and
			// InvSize 0 a 27-slot list is built. The list is built fresh, so slots absent from the
			// tag end up empty.
			NonNullList<ItemStack> inventory = NonNullList.func_191197_a(nbt.func_74762_e("InvSize") > 0 ? nbt.func_74762_e("InvSize") : func_70302_i_(), ItemStack.field_190927_a);
			NBTTagList nbttaglist = nbt.func_150295_c("Items", NBT.TAG_COMPOUND);
			for(int i = 0; i < nbttaglist.func_74745_c(); ++i)
			{
				NBTTagCompound nbttagcompound = nbttaglist.func_150305_b(i);
				int j = nbttagcompound.func_74762_e("Slot");
				// Entries whose Slot falls outside the new size are dropped, not stored.
				if(j >= 0 && j < inventory.size())
					inventory.set(j, readBigStack(nbttagcompound));
			}
			// The whole backing list is swapped at once, after all entries are read.
			this.inventory = inventory;
		}
		return this;
	}

	public static ItemStack readBigStack(NBTTagCompound compound)
	{
		NBTTagCompound capNBT = compound.func_74764_b("ForgeCaps") ? compound.func_74775_l("ForgeCaps") : null;
		Item item = compound.func_150297_b("id", NBT.TAG_STRING) ? Item.func_111206_d(compound.func_74779_i("id")) : Items.field_190931_a;
		int stackSize = compound.func_74762_e("Count");
		// Negative stored damage is clamped, so -3 becomes 0.
		int itemDamage = Math.max(0, compound.func_74765_d("Damage"));
		ItemStack ret = new ItemStack(item, stackSize, itemDamage, capNBT);
		if(compound.func_150297_b("tag", NBT.TAG_COMPOUND))
		{
			ret.func_77982_d(compound.func_74775_l("tag"));
			if(item != null)
				item.func_179215_a(compound);
		}
		return ret;
	}

	public static NBTTagCompound writeBigStack(ItemStack stack, NBTTagCompound compound)
	{
		compound = stack.func_77955_b(compound);
		// The Count written by the stack's own serializer is removed and written again through the
		// same setter used for Slot and InvSize.
		compound.func_82580_o("Count");
		compound.func_74768_a("Count", stack.func_190916_E());
		return compound;
	}

	@Override
	public Iterator<ItemStack> iterator()
	{
		return inventory.iterator();
	}

	public boolean contains(Predicate<ItemStack> tester)
	{
		for(ItemStack s : this)
			if(tester.test(s))
				return true;
		return false;
	}

	public void swap(int a, int b)
	{
		// Both stacks are read before either write, so neither is lost when they change places.
		ItemStack A = func_70301_a(a), B = func_70301_a(b);
		func_70299_a(b, A);
		func_70299_a(a, B);
	}
}
