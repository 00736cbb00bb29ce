// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.inventory.IInventory;

/**
 * A player's items: slots 0-35 are the main inventory (0-8 the hotbar), 36-39 the armor (feet
 * first) and 40 the offhand. The stack on the mouse is kept apart.
 */
public class InventoryPlayer implements IInventory
{
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
	public int field_70461_c;
	public EntityPlayer field_70458_d;
	private ItemStack itemStack = ItemStack.field_190927_a;

	public InventoryPlayer(EntityPlayer playerIn)
	{
		this.field_70458_d = playerIn;
	}

	public ItemStack func_70448_g()
	{
		return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
	}

	public void func_70437_b(ItemStack stack)
	{
		this.itemStack = stack;
	}

	public ItemStack func_70445_o()
	{
		return itemStack;
	}

	/**
	 * Lets each held item react to the tick, with the slot index within its part of the inventory.
	 */
	public void func_70429_k()
	{
		// Armor gets no onArmorTick call and no stack's animation counter counts down, unlike
		// Forge's inventory, which does both.
		for(NonNullList<ItemStack> list : allInventories)
			for(int i = 0; i < list.size(); ++i)
				if(!list.get(i).func_190926_b())
					list.get(i).func_77973_b().func_77663_a(list.get(i), field_70458_d.field_70170_p, field_70458_d, i, field_70461_c == i);
	}

	/**
	 * Puts as much of the stack as fits into the inventory, first onto matching stacks (the
	 * selected one and the offhand first), then into empty main slots. The stack is shrunk by what
	 * was taken; true if anything was.
	 */
	public boolean func_70441_a(ItemStack stack)
	{
		// A damaged stack is merged like any other and a creative player keeps what did not fit,
		// unlike Minecraft, which puts a damaged stack whole into the first empty main slot and
		// empties a creative player's stack when nothing fit.
		if(stack.func_190926_b())
			return false;
		int before = stack.func_190916_E();
		int last;
		do
		{
			last = stack.func_190916_E();
			storePartialItemStack(stack);
		} while(!stack.func_190926_b() && stack.func_190916_E() < last);
		// True even when only part fit, unlike Minecraft, whose result compares against the count
		// before its last pass; that pass moved nothing, so a partial fit gives false there.
		return stack.func_190916_E() < before;
	}

	private void storePartialItemStack(ItemStack stack)
	{
		int slot = storeItemStack(stack);
		if(slot == -1)
			for(int i = 0; i < field_70462_a.size(); ++i)
				if(field_70462_a.get(i).func_190926_b())
				{
					slot = i;
					break;
				}
		if(slot == -1)
			return;
		ItemStack target = func_70301_a(slot);
		if(target.func_190926_b())
		{
			target = stack.func_77946_l();
			target.func_190920_e(0);
			func_70299_a(slot, target);
		}
		int room = Math.min(target.func_77976_d(), func_70297_j_()) - target.func_190916_E();
		int moved = Math.min(stack.func_190916_E(), room);
		if(moved > 0)
		{
			target.func_190917_f(moved);
			stack.func_190918_g(moved);
		}
	}

	private int storeItemStack(ItemStack stack)
	{
		if(canMergeStacks(func_70448_g(), stack))
			return field_70461_c;
		if(canMergeStacks(func_70301_a(40), stack))
			return 40;
		for(int i = 0; i < field_70462_a.size(); ++i)
			if(canMergeStacks(field_70462_a.get(i), stack))
				return i;
		return -1;
	}

	private boolean canMergeStacks(ItemStack stack1, ItemStack stack2)
	{
		return !stack1.func_190926_b() && stack1.func_77969_a(stack2) && ItemStack.func_77970_a(stack1, stack2) && stack1.func_190916_E() < stack1.func_77976_d() && stack1.func_190916_E() < func_70297_j_();
	}

	private NonNullList<ItemStack> listFor(int index)
	{
		for(NonNullList<ItemStack> list : allInventories)
		{
			if(index < list.size())
				return list;
			index -= list.size();
		}
		return null;
	}

	private int indexIn(int index)
	{
		for(NonNullList<ItemStack> list : allInventories)
		{
			if(index < list.size())
				return index;
			index -= list.size();
		}
		return -1;
	}

	public NBTTagList func_70442_a(NBTTagList nbtTagListIn)
	{
		for(int i = 0; i < func_70302_i_(); ++i)
		{
			ItemStack stack = func_70301_a(i);
			if(!stack.func_190926_b())
			{
				NBTTagCompound tag = new NBTTagCompound();
				int slot = i < 36 ? i : i < 40 ? i - 36 + 100 : 150;
				tag.func_74774_a("Slot", (byte) slot);
				stack.func_77955_b(tag);
				nbtTagListIn.func_74742_a(tag);
			}
		}
		return nbtTagListIn;
	}

	public void func_70443_b(NBTTagList nbtTagListIn)
	{
		func_174888_l();
		for(int i = 0; i < nbtTagListIn.func_74745_c(); ++i)
		{
			NBTTagCompound tag = nbtTagListIn.func_150305_b(i);
			int slot = tag.func_74771_c("Slot") & 255;
			ItemStack stack = new ItemStack(tag);
			if(stack.func_190926_b())
				continue;
			if(slot < 36)
				field_70462_a.set(slot, stack);
			else if(slot >= 100 && slot < 104)
				field_70460_b.set(slot - 100, stack);
			else if(slot == 150)
				field_184439_c.set(0, stack);
		}
	}

	// IInventory

	@Override
	public int func_70302_i_()
	{
		return field_70462_a.size() + field_70460_b.size() + field_184439_c.size();
	}

	@Override
	public boolean func_191420_l()
	{
		for(NonNullList<ItemStack> list : allInventories)
			for(ItemStack stack : list)
				if(!stack.func_190926_b())
					return false;
		return true;
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		NonNullList<ItemStack> list = listFor(index);
		return list == null ? ItemStack.field_190927_a : list.get(indexIn(index));
	}

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		NonNullList<ItemStack> list = listFor(index);
		if(list == null || count <= 0)
			return ItemStack.field_190927_a;
		int i = indexIn(index);
		ItemStack stack = list.get(i);
		if(stack.func_190926_b())
			return ItemStack.field_190927_a;
		ItemStack split = stack.func_77979_a(count);
		if(stack.func_190926_b())
			list.set(i, ItemStack.field_190927_a);
		return split;
	}

	@Override
	public ItemStack func_70304_b(int index)
	{
		NonNullList<ItemStack> list = listFor(index);
		if(list == null)
			return ItemStack.field_190927_a;
		ItemStack stack = list.get(indexIn(index));
		list.set(indexIn(index), ItemStack.field_190927_a);
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		NonNullList<ItemStack> list = listFor(index);
		if(list != null)
			list.set(indexIn(index), stack);
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	/**
	 * Does nothing here, unlike Minecraft, which counts each change in the inventory's
	 * timesChanged counter.
	 */
	@Override
	public void func_70296_d()
	{
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return !field_70458_d.field_70128_L && player.func_70092_e(field_70458_d.field_70165_t, field_70458_d.field_70163_u, field_70458_d.field_70161_v) <= 64.0D;
	}

	@Override
	public void func_174889_b(EntityPlayer player)
	{
	}

	@Override
	public void func_174886_c(EntityPlayer player)
	{
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack)
	{
		return true;
	}

	@Override
	public int func_174887_a_(int id)
	{
		return 0;
	}

	@Override
	public void func_174885_b(int id, int value)
	{
	}

	@Override
	public int func_174890_g()
	{
		return 0;
	}

	@Override
	public void func_174888_l()
	{
		for(NonNullList<ItemStack> list : allInventories)
			list.clear();
	}

	@Override
	public String func_70005_c_()
	{
		return "container.inventory";
	}

	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public ITextComponent func_145748_c_()
	{
		return new TextComponentTranslation(func_70005_c_());
	}
}
