/*
 * Routes shift-click transfers for a chest screen that reuses the GuiNewInventory screen. Stacks
 * clicked in the chest inventory go to slots 0 through the player inventory's func_70302_i_ value.
 * Stacks clicked in the player inventory go from inventorySlotCount up to the container's slot
 * count.
 */
package tk.galdario.terraria.client.gui.terra;

import tk.galdario.terraria.client.gui.api.inventory.ItemSlot;
import tk.galdario.terraria.common.container.ContainerChest;

public class GuiChest extends GuiNewInventory
{
	public GuiChest(ContainerChest container)
	{
		super(container);
	}
	
	@Override
	public void handleTransfer(ItemSlot clicked)
	{
		if(clicked.getInventory() == getContainer().chest.inventory)
			performTransfer(clicked, 0, getContainer().playerData.playerInventory.func_70302_i_(), false);
		else if(clicked.getInventory() == getContainer().playerData.playerInventory)
		{
			// The range runs from the first slot after inventorySlotCount to the end of the
			// container's slot list.
			performTransfer(clicked, getContainer().inventorySlotCount, getContainer().slots.size(), false);
		}
	}
	
	@Override
	public ContainerChest getContainer()
	{
		return (ContainerChest) super.getContainer();
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		super.func_146976_a(partialTicks, mouseX, mouseY);
	}
}
