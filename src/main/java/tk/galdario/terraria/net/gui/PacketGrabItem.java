/*
 * Handles a slot click that the client sends. The packet is filled with slot, window and mode, and
 * getSlot turns these into a slot of the open ContainerTerraria. The handler then branches on mode
 * and changes inventories only through setStack, so artifacts receive their wear callbacks. Each
 * click that reaches the end stores the cursor stack, sends it back in a PacketSetMouseStack and
 * marks the player data dirty. PacketTransferItem uses getSlot, limit, canStack and setStack as
 * well.
 */
package tk.galdario.terraria.net.gui;

import com.galdario.hammercore.net.HCNet;
import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.MainThreaded;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import tk.galdario.terraria.api.items.IArmor;
import tk.galdario.terraria.api.items.IArtifact;
import tk.galdario.terraria.api.items.IInventoryRightClickable;
import tk.galdario.terraria.client.gui.api.inventory.BigDummyInventory;
import tk.galdario.terraria.client.gui.api.inventory.ContainerTerraria;
import tk.galdario.terraria.client.gui.api.inventory.ItemSlot;
import tk.galdario.terraria.common.data.player.PlayerDataTC;

/**
 * Server-bound: a click on a slot of the open inventory screen. Mode 0 (left click) picks up,
 * puts down, merges or swaps with the cursor stack; mode 1 (right click, repeated while held)
 * takes one item onto the cursor, or lets an IInventoryRightClickable item act; mode -1 equips the
 * slot's artifact and -2 its armor. The cursor stack goes back to the client.
 */
@MainThreaded
public class PacketGrabItem implements IPacket
{
	int slot, windowId, mode;
	
	/**
	 * Returns this, so the packet can be built and sent in one expression.
	 */
	public PacketGrabItem fill(int slot, int windowId, int mode)
	{
		this.slot = slot;
		this.windowId = windowId;
		this.mode = mode;
		return this;
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("Slot", slot);
		nbt.func_74768_a("Window", windowId);
		nbt.func_74768_a("Mode", mode);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		slot = nbt.func_74762_e("Slot");
		windowId = nbt.func_74762_e("Window");
		mode = nbt.func_74762_e("Mode");
	}
	
	@Override
	public void executeOnServer2(PacketContext net)
	{
		EntityPlayerMP mp = net.getSender();
		// A null sender, another open window or an out-of-range slot all end here, with no change
		// and no reply.
		ItemSlot s = getSlot(mp, windowId, slot);
		if(s == null)
			return;
		PlayerDataTC pd = PlayerDataTC.get(mp);
		IInventory inv = s.getInventory();
		int idx = s.getSlotIndex();
		ItemStack mouse = mp.field_71071_by.func_70445_o();
		ItemStack held = inv.func_70301_a(idx);
		
		if(mode == 0)
		{
			if(mouse.func_190926_b())
			{
				if(!held.func_190926_b())
				{
					// The held stack object itself moves to the cursor, not a copy.
					mouse = held;
					setStack(mp, pd, inv, idx, ItemStack.field_190927_a);
				}
			} else if(held.func_190926_b())
			{
				if(inv.func_94041_b(idx, mouse))
				{
					// Example: with 80 items on the cursor, an inventory limit of 64 and an item
					// limit of 99, limit gives 64, so 64 go into the slot and 16 stay on the
					// cursor.
					int n = Math.min(mouse.func_190916_E(), limit(inv, mouse));
					ItemStack put = mouse.func_77946_l();
					put.func_190920_e(n);
					mouse.func_190918_g(n);
					setStack(mp, pd, inv, idx, put);
				}
			} else if(canStack(mouse, held))
			{
				// This is the room left in the slot. Example: with 50 held, a limit of 64 and 30
				// on the cursor, n is 14 and 16 stay on the cursor. A full slot gives n of 0, and
				// nothing changes.
				int n = Math.min(mouse.func_190916_E(), limit(inv, held) - held.func_190916_E());
				if(n > 0)
				{
					ItemStack grown = held.func_77946_l();
					grown.func_190917_f(n);
					mouse.func_190918_g(n);
					setStack(mp, pd, inv, idx, grown);
				}
			} else if(inv.func_94041_b(idx, mouse) && mouse.func_190916_E() <= limit(inv, mouse))
			{
				// The stacks swap only when the cursor stack fits whole in the slot; otherwise
				// nothing moves.
				setStack(mp, pd, inv, idx, mouse);
				mouse = held;
			}
		} else if(mode == 1)
		{
			if(held.func_190926_b())
				return;
			// The item's own right-click handling runs only inside the player's own inventory.
			if(held.func_77973_b() instanceof IInventoryRightClickable && inv == pd.playerInventory)
			{
				IInventoryRightClickable.EnumActionResponse resp = ((IInventoryRightClickable) held.func_77973_b()).onItemGuiRightClicked(mp, pd, idx, held);
				// The handler may have emptied held in place; the slot is then cleared through
				// setStack.
				if(held.func_190926_b())
					setStack(mp, pd, inv, idx, ItemStack.field_190927_a);
				pd.isDirty = true;
				if(resp != IInventoryRightClickable.EnumActionResponse.PROCEED_DEFAULT)
					return;
			}
			// && binds tighter than ||, so this reads as: the cursor is empty, or it matches held
			// and is still below its maximum stack size.
			if(mouse.func_190926_b() || canStack(mouse, held) && mouse.func_190916_E() < mouse.func_77976_d())
			{
				if(mouse.func_190926_b())
				{
					mouse = held.func_77946_l();
					mouse.func_190920_e(1);
				} else
					mouse.func_190917_f(1);
				// A copy is shrunk, so the stored stack changes only through setStack.
				ItemStack rest = held.func_77946_l();
				rest.func_190918_g(1);
				setStack(mp, pd, inv, idx, rest.func_190926_b() ? ItemStack.field_190927_a : rest);
			}
		} else if(mode == -1)
		{
			BigDummyInventory art = pd.artifactInventory;
			if(held.func_190926_b() || !(held.func_77973_b() instanceof IArtifact) || inv == art)
				return;
			// Looks for the first empty artifact slot that accepts the item.
			int target = -1;
			for(int i = 0; i < art.func_70302_i_() && target < 0; ++i)
				if(art.func_70301_a(i).func_190926_b() && art.func_94041_b(i, held))
					target = i;
			// With every slot taken, the artifact changes places with the first one if that slot
			// takes it.
			if(target < 0 && art.func_70302_i_() > 0 && art.func_94041_b(0, held))
				target = 0;
			if(target >= 0)
			{
				ItemStack old = art.func_70301_a(target);
				setStack(mp, pd, art, target, held);
				setStack(mp, pd, inv, idx, old);
			}
		} else if(mode == -2)
		{
			BigDummyInventory armor = pd.armorInventory;
			if(held.func_190926_b() || !(held.func_77973_b() instanceof IArmor) || inv == armor)
				return;
			// Armor goes only into the slot its own armor slot names; whatever was there, even an
			// empty stack, goes back into the clicked slot.
			int target = ((IArmor) held.func_77973_b()).getArmorSlot().getSlot();
			if(armor.func_94041_b(target, held))
			{
				ItemStack old = armor.func_70301_a(target);
				setStack(mp, pd, armor, target, held);
				setStack(mp, pd, inv, idx, old);
			}
		}
		
		// Any empty stack is replaced by the shared empty constant before it is stored and sent.
		if(mouse.func_190926_b())
			mouse = ItemStack.field_190927_a;
		mp.field_71071_by.func_70437_b(mouse);
		// Sent even when nothing changed, so the client's cursor matches the server's after every
		// click that gets this far.
		HCNet.INSTANCE.sendTo(new PacketSetMouseStack(mouse), mp);
		pd.isDirty = true;
	}
	
	/**
	 * The slot of the player's open screen, or null when another window is open or there is no
	 * such slot.
	 */
	static ItemSlot getSlot(EntityPlayerMP mp, int windowId, int slot)
	{
		if(mp == null)
			return null;
		Container c = mp.field_71070_bA;
		if(!(c instanceof ContainerTerraria) || c.field_75152_c != windowId)
			return null;
		ContainerTerraria ct = (ContainerTerraria) c;
		// An index outside the slot list gives null, and the caller then does nothing.
		return slot >= 0 && slot < ct.slots.size() ? ct.slots.get(slot) : null;
	}
	
	static int limit(IInventory inv, ItemStack stack)
	{
		// Example: an inventory limit of 64 and an item limit of 99 give 64.
		return Math.min(inv.func_70297_j_(), stack.func_77976_d());
	}
	
	static boolean canStack(ItemStack a, ItemStack b)
	{
		// Both checks must pass for two stacks to merge.
		return a.func_77969_a(b) && ItemStack.func_77970_a(a, b);
	}
	
	/**
	 * Puts the stack into the inventory; an artifact leaving or entering the artifact inventory is
	 * told so.
	 */
	static void setStack(EntityPlayerMP mp, PlayerDataTC pd, IInventory inv, int idx, ItemStack stack)
	{
		ItemStack old = inv.func_70301_a(idx);
		inv.func_70299_a(idx, stack);
		// The wear callbacks run only when the item changes, so putting in a stack of the same
		// item calls neither.
		if(inv == pd.artifactInventory && old.func_77973_b() != stack.func_77973_b())
		{
			if(!old.func_190926_b() && old.func_77973_b() instanceof IArtifact)
				((IArtifact) old.func_77973_b()).onArtifactWearStop(mp, old, idx, pd);
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof IArtifact)
				((IArtifact) stack.func_77973_b()).onArtifactWearStart(mp, stack, idx, pd);
		}
	}
}
