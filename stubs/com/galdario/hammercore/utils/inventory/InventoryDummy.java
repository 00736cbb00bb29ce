// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.utils.inventory;

import java.util.function.BiPredicate;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

/**
 * An inventory of a fixed number of slots that belongs to nothing in the world.
 */
public class InventoryDummy implements IInventory
{
	public NonNullList<ItemStack> inventory;
	public int inventoryStackLimit = 64;
	/**
	 * Tells which stack may go into which slot; null lets every stack in.
	 */
	public BiPredicate<Integer, ItemStack> validSlots;
	
	public InventoryDummy(int size)
	{
		inventory = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
	}
	
	public int func_70302_i_()
	{
		return inventory.size();
	}
	
	public boolean func_191420_l()
	{
		for(ItemStack stack : inventory)
			if(!stack.func_190926_b())
				return false;
		return true;
	}
	
	public ItemStack func_70301_a(int index)
	{
		return index >= 0 && index < inventory.size() ? inventory.get(index) : ItemStack.field_190927_a;
	}
	
	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack stack = func_70301_a(index);
		if(stack.func_190926_b() || count <= 0)
			return ItemStack.field_190927_a;
		ItemStack taken = stack.func_77979_a(count);
		if(stack.func_190926_b())
			inventory.set(index, ItemStack.field_190927_a);
		func_70296_d();
		return taken;
	}
	
	public ItemStack func_70304_b(int index)
	{
		ItemStack stack = func_70301_a(index);
		if(index >= 0 && index < inventory.size())
			inventory.set(index, ItemStack.field_190927_a);
		return stack;
	}
	
	public void func_70299_a(int index, ItemStack stack)
	{
		if(stack == null)
			stack = ItemStack.field_190927_a;
		if(!stack.func_190926_b() && stack.func_190916_E() > func_70297_j_())
			stack.func_190920_e(func_70297_j_());
		inventory.set(index, stack);
		func_70296_d();
	}
	
	public int func_70297_j_()
	{
		return inventoryStackLimit;
	}
	
	public void func_70296_d()
	{
	}
	
	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
	}
	
	public void func_174889_b(EntityPlayer player)
	{
	}
	
	public void func_174886_c(EntityPlayer player)
	{
	}
	
	public boolean func_94041_b(int index, ItemStack stack)
	{
		return validSlots == null || validSlots.test(index, stack);
	}
	
	public int func_174887_a_(int id)
	{
		return 0;
	}
	
	public void func_174885_b(int id, int value)
	{
	}
	
	public int func_174890_g()
	{
		return 0;
	}
	
	public void func_174888_l()
	{
		for(int i = 0; i < inventory.size(); ++i)
			inventory.set(i, ItemStack.field_190927_a);
	}
	
	public String func_70005_c_()
	{
		return "Dummy Inventory";
	}
	
	public boolean func_145818_k_()
	{
		return false;
	}
	
	public ITextComponent func_145748_c_()
	{
		return new TextComponentString(func_70005_c_());
	}
}
