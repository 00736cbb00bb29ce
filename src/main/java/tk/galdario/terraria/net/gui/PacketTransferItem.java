/*
 * Handles a shift-click. The source slot is found with PacketGrabItem.getSlot, and a copy of the
 * amount to move is carried through two passes over the target range. Each target is written
 * through PacketGrabItem.setStack, so artifact wear callbacks fire here too. The number of items
 * actually moved is taken from the source at the end.
 */
package tk.galdario.terraria.net.gui;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import tk.galdario.terraria.client.gui.api.inventory.ContainerTerraria;
import tk.galdario.terraria.client.gui.api.inventory.ItemSlot;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

/**
 * Server-bound: a shift-click moves the slot's stack (at most maxTransfer items, all for -1) into
 * the slots from start to end (end excluded) of the open screen, first onto equal stacks, then
 * into empty slots that take it.
 */
@MainThreaded
public class PacketTransferItem implements IPacket
{
	int slot, windowId, maxTransfer, start, end;
	
	public PacketTransferItem fill(int slot, int windowId, int maxTransfer, int start, int end)
	{
		this.slot = slot;
		this.windowId = windowId;
		this.maxTransfer = maxTransfer;
		this.start = start;
		this.end = end;
		return this;
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		// The five ints travel as one array in this order; readFromNBT reads them back by
		// position.
		nbt.func_74783_a("Data", new int[] { slot, windowId, maxTransfer, start, end });
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		int[] data = nbt.func_74759_k("Data");
		// A shorter array leaves every field at 0.
		if(data.length < 5)
			return;
		slot = data[0];
		windowId = data[1];
		maxTransfer = data[2];
		start = data[3];
		end = data[4];
	}
	
	@Override
	public void executeOnServer2(PacketContext net)
	{
		EntityPlayerMP mp = net.getSender();
		ItemSlot src = PacketGrabItem.getSlot(mp, windowId, slot);
		if(src == null)
			return;
		PlayerDataTC pd = PlayerDataTC.get(mp);
		// getSlot returns a slot only when the open container is a ContainerTerraria, so this cast
		// holds.
		List<ItemSlot> slots = ((ContainerTerraria) mp.field_71070_bA).slots;
		ItemStack stack = src.getInventory().func_70301_a(src.getSlotIndex());
		if(stack.func_190926_b())
			return;
		
		// Example: maxTransfer 10 on a stack of 64 moves at most 10; -1, or any negative value,
		// offers all 64.
		int toMove = maxTransfer < 0 ? stack.func_190916_E() : Math.min(maxTransfer, stack.func_190916_E());
		ItemStack moving = stack.func_77946_l();
		moving.func_190920_e(toMove);
		// Clamped to the slot list, so a negative start or an end past the list cannot index
		// outside it.
		int from = Math.max(0, start), to = Math.min(end, slots.size());
		
		// Pass 0 tops up matching stacks and pass 1 fills empty slots, so partial stacks fill
		// before new ones start; each pass stops once nothing is left to move.
		for(int pass = 0; pass < 2; ++pass)
			for(int i = from; i < to && !moving.func_190926_b(); ++i)
			{
				ItemSlot target = slots.get(i);
				// The source slot is never a target, even when it lies in the range.
				if(target == src)
					continue;
				IInventory inv = target.getInventory();
				int idx = target.getSlotIndex();
				ItemStack there = inv.func_70301_a(idx);
				if(!inv.func_94041_b(idx, moving))
					continue;
				if(pass == 0 && !there.func_190926_b() && PacketGrabItem.canStack(there, moving))
				{
					// Example: with 40 in a target, a limit of 64 and 30 moving, n is 24 and 6 are
					// left for later slots.
					int n = Math.min(moving.func_190916_E(), PacketGrabItem.limit(inv, there) - there.func_190916_E());
					if(n > 0)
					{
						ItemStack grown = there.func_77946_l();
						grown.func_190917_f(n);
						moving.func_190918_g(n);
						PacketGrabItem.setStack(mp, pd, inv, idx, grown);
					}
				} else if(pass == 1 && there.func_190926_b())
				{
					int n = Math.min(moving.func_190916_E(), PacketGrabItem.limit(inv, moving));
					ItemStack put = moving.func_77946_l();
					put.func_190920_e(n);
					moving.func_190918_g(n);
					PacketGrabItem.setStack(mp, pd, inv, idx, put);
				}
			}
		
		// The source changes once, by the number actually moved. If nothing fit, the source stays
		// as it was and the data is not marked dirty.
		int moved = toMove - moving.func_190916_E();
		if(moved > 0)
		{
			ItemStack rest = stack.func_77946_l();
			rest.func_190918_g(moved);
			PacketGrabItem.setStack(mp, pd, src.getInventory(), src.getSlotIndex(), rest.func_190926_b() ? ItemStack.field_190927_a : rest);
			pd.isDirty = true;
		}
	}
}
