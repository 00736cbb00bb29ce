/*
 * Item form of a pressure plate block with a stack size of 999 and white rarity. Through
 * IWireHighlightItem it reports that wires are shown for every player, because showWiresFor always
 * returns true.
 */
package tk.galdario.terraria.block.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.IWireHighlightItem;
import tk.galdario.terraria.items.base.ItemBlockBaseTC;

public class ItemTerrariaPressurePlate extends ItemBlockBaseTC implements IWireHighlightItem, IRareItem
{
	public ItemTerrariaPressurePlate(Block block)
	{
		super(block);
		this.stackSize = 999;
		this.rarity = IRareItem.ItemRarity.WHITE;
	}
	
	@Override
	public boolean showWiresFor(EntityPlayer player)
	{
		return true;
	}
}
