// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot
{
	private final int slotIndex;
	public final IInventory field_75224_c;
	public int field_75222_d;
	public int field_75223_e;
	public int field_75221_f;
	
	public Slot(IInventory inventory, int index, int xPosition, int yPosition)
	{
		this.field_75224_c = inventory;
		this.slotIndex = index;
		this.field_75223_e = xPosition;
		this.field_75221_f = yPosition;
	}
	
	public int getSlotIndex()
	{
		return slotIndex;
	}
	
	public ItemStack func_75211_c()
	{
		return field_75224_c.func_70301_a(slotIndex);
	}
	
	public boolean func_75216_d()
	{
		return !func_75211_c().func_190926_b();
	}
	
	public void func_75215_d(ItemStack stack)
	{
		field_75224_c.func_70299_a(slotIndex, stack);
		func_75218_e();
	}
	
	public void func_75218_e()
	{
		field_75224_c.func_70296_d();
	}
	
	public int func_75219_a()
	{
		return field_75224_c.func_70297_j_();
	}
	
	/**
	 * Also caps by the stack's own max size; the game's Slot returns the slot limit alone here.
	 */
	public int func_178170_b(ItemStack stack)
	{
		return Math.min(func_75219_a(), stack.func_77976_d());
	}
	
	public boolean func_75214_a(ItemStack stack)
	{
		return true;
	}
	
	public ItemStack func_75209_a(int amount)
	{
		return field_75224_c.func_70298_a(slotIndex, amount);
	}
	
	public boolean func_82869_a(EntityPlayer player)
	{
		return true;
	}
	
	public ItemStack func_190901_a(EntityPlayer player, ItemStack stack)
	{
		func_75218_e();
		return stack;
	}
	
	public String func_178171_c()
	{
		return null;
	}
}
