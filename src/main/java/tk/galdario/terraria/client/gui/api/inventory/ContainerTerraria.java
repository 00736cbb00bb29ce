package tk.galdario.terraria.client.gui.api.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

/**
 * A container of the mod's screens. Its slots are ItemSlots, kept in slots and numbered in the
 * order they are added; clicks on them go to the server as PacketGrabItem and PacketTransferItem.
 */
public abstract class ContainerTerraria extends Container
{
	public final List<ItemSlot> slots = new ArrayList<>();
	
	/**
	 * Set by the screen: stops the repeated right-click split.
	 */
	public Runnable terminateRCSplit;
	
	/**
	 * Set by the screen: told of a slot whose stack has changed, with the stack it held before.
	 */
	public BiConsumer<ItemSlot, ItemStack> notifySlotChange;
	
	public ItemSlot addSlot(ItemSlot slot)
	{
		slot.slotNumber = slots.size();
		slot.container = this;
		slots.add(slot);
		return slot;
	}
	
	/**
	 * Called by a slot that finds its stack changed. A slot left empty has nothing more to split,
	 * so the right-click split stops.
	 */
	void onSlotChanged(ItemSlot slot, ItemStack previousStack)
	{
		if(slot.getCachedStack().func_190926_b() && terminateRCSplit != null)
			terminateRCSplit.run();
		if(notifySlotChange != null)
			notifySlotChange.accept(slot, previousStack);
	}
	
	/**
	 * Looks at every slot, so the changes since the last call are told.
	 */
	@Override
	public void func_75142_b()
	{
		for(int i = 0; i < slots.size(); ++i)
			slots.get(i).getStack();
		super.func_75142_b();
	}
}
