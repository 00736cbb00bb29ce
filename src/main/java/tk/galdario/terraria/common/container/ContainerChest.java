package tk.galdario.terraria.common.container;

import net.minecraft.entity.player.EntityPlayer;

import tk.galdario.terraria.block.tiles.storage.TileChest;
import tk.galdario.terraria.client.gui.api.inventory.ItemSlot;

/**
 * The inventory screen with a chest's slots added after the player's own, from slot
 * inventorySlotCount on, in rows of ten under the inventory.
 */
public class ContainerChest extends ContainerNewInventory
{
	public final TileChest chest;
	public final int inventorySlotCount;
	
	public ContainerChest(EntityPlayer player, TileChest chest)
	{
		super(player);
		this.chest = chest;
		this.inventorySlotCount = slots.size();
		for(int i = 0; i < chest.inventory.func_70302_i_(); ++i)
			addSlot(new ItemSlot(chest.inventory, i, 30 + (i % 10) * 18, 126 + (i / 10) * 18));
	}
	
	/**
	 * Usable while the chest is there and the player within 8 blocks of it.
	 */
	@Override
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		return chest.func_145831_w() != null && chest.func_145831_w().func_175625_s(chest.func_174877_v()) == chest && playerIn.func_174818_b(chest.func_174877_v()) <= 64D;
	}
}
