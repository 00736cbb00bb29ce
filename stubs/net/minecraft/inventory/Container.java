// Stand-in for Minecraft 1.12.2: only what the mod uses, written from its calls.
package net.minecraft.inventory;

import java.util.List;

import com.google.common.collect.Lists;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container
{
	public List<Slot> field_75151_b = Lists.newArrayList();
	public int field_75152_c;
	
	protected Slot func_75146_a(Slot slot)
	{
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		return slot;
	}
	
	public Slot func_75139_a(int slotId)
	{
		return field_75151_b.get(slotId);
	}
	
	public abstract boolean func_75145_c(EntityPlayer player);
	
	/** Nothing listens to a container here, so there are no changes to send. */
	public void func_75142_b()
	{
	}
	
	public void func_75130_a(IInventory inventory)
	{
		func_75142_b();
	}
	
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		return ItemStack.field_190927_a;
	}
	
	/**
	 * A click on a slot: picking up and putting down with the held stack, shift-moving and swapping
	 * with a hotbar slot. Dropping, dragging and creative copying are not done here.
	 */
	public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player)
	{
		if(slotId < 0 || slotId >= field_75151_b.size())
			return ItemStack.field_190927_a;
		Slot slot = func_75139_a(slotId);
		
		if(clickType == ClickType.QUICK_MOVE && (dragType == 0 || dragType == 1))
		{
			if(!slot.func_82869_a(player))
				return ItemStack.field_190927_a;
			// Calls func_82846_b once; the game keeps calling it while it returns the same item,
			// so a shift-click here moves only what one call moves.
			return func_82846_b(player, slotId);
		}
		
		if(clickType == ClickType.PICKUP && (dragType == 0 || dragType == 1))
		{
			ItemStack slotStack = slot.func_75211_c();
			ItemStack held = player.field_71071_by.func_70445_o();
			ItemStack result = slotStack.func_190926_b() ? ItemStack.field_190927_a : slotStack.func_77946_l();
			
			if(slotStack.func_190926_b())
			{
				if(!held.func_190926_b() && slot.func_75214_a(held))
				{
					int n = dragType == 0 ? held.func_190916_E() : 1;
					slot.func_75215_d(held.func_77979_a(Math.min(n, slot.func_178170_b(held))));
				}
			} else if(slot.func_82869_a(player))
			{
				if(held.func_190926_b())
				{
					int n = dragType == 0 ? slotStack.func_190916_E() : (slotStack.func_190916_E() + 1) / 2;
					player.field_71071_by.func_70437_b(slot.func_75209_a(n));
					if(slotStack.func_190926_b())
						slot.func_75215_d(ItemStack.field_190927_a);
					slot.func_190901_a(player, player.field_71071_by.func_70445_o());
				} else if(slot.func_75214_a(held))
				{
					if(sameKind(slotStack, held))
					{
						int n = dragType == 0 ? held.func_190916_E() : 1;
						n = Math.min(n, slot.func_178170_b(held) - slotStack.func_190916_E());
						n = Math.min(n, held.func_77976_d() - slotStack.func_190916_E());
						if(n > 0)
						{
							held.func_190918_g(n);
							slotStack.func_190917_f(n);
						}
					} else if(held.func_190916_E() <= slot.func_178170_b(held))
					{
						slot.func_75215_d(held);
						player.field_71071_by.func_70437_b(slotStack);
					}
				} else if(sameKind(slotStack, held) && held.func_77976_d() > 1)
				{
					int n = slotStack.func_190916_E();
					if(n + held.func_190916_E() <= held.func_77976_d())
					{
						held.func_190917_f(n);
						slot.func_75209_a(n);
						if(slot.func_75211_c().func_190926_b())
							slot.func_75215_d(ItemStack.field_190927_a);
						slot.func_190901_a(player, player.field_71071_by.func_70445_o());
					}
				}
			}
			slot.func_75218_e();
			return result;
		}
		
		if(clickType == ClickType.SWAP && dragType >= 0 && dragType < 9)
		{
			ItemStack hotbar = player.field_71071_by.func_70301_a(dragType);
			ItemStack slotStack = slot.func_75211_c();
			if((hotbar.func_190926_b() || slot.func_75214_a(hotbar)) && (slotStack.func_190926_b() || slot.func_82869_a(player)))
			{
				player.field_71071_by.func_70299_a(dragType, slotStack);
				slot.func_75215_d(hotbar);
				if(!slotStack.func_190926_b())
					slot.func_190901_a(player, slotStack);
			}
		}
		return ItemStack.field_190927_a;
	}
	
	private static boolean sameKind(ItemStack a, ItemStack b)
	{
		return a.func_77973_b() == b.func_77973_b() && a.func_77952_i() == b.func_77952_i() && ItemStack.func_77970_a(a, b);
	}
	
	/**
	 * Moves the stack into the slots from start (inclusive) to end (exclusive): first onto stacks
	 * of the same kind, then into the first empty slot that takes it. Returns whether anything
	 * moved.
	 */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse)
	{
		boolean moved = false;
		if(stack.func_77976_d() > 1)
			for(int i = reverse ? end - 1 : start; !stack.func_190926_b() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1)
			{
				Slot slot = field_75151_b.get(i);
				ItemStack there = slot.func_75211_c();
				if(!there.func_190926_b() && sameKind(there, stack))
				{
					int max = Math.min(slot.func_75219_a(), stack.func_77976_d());
					int total = there.func_190916_E() + stack.func_190916_E();
					if(total <= max)
					{
						stack.func_190920_e(0);
						there.func_190920_e(total);
						slot.func_75218_e();
						moved = true;
					} else if(there.func_190916_E() < max)
					{
						stack.func_190918_g(max - there.func_190916_E());
						there.func_190920_e(max);
						slot.func_75218_e();
						moved = true;
					}
				}
			}
		if(!stack.func_190926_b())
			for(int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1)
			{
				Slot slot = field_75151_b.get(i);
				if(slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack))
				{
					slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), slot.func_75219_a())));
					slot.func_75218_e();
					moved = true;
					break;
				}
			}
		return moved;
	}
}
