/*
 * Obsidian door: a BlockDoor with thicknessPx set to 3, no one-pixel model shift, and its own
 * client model. It also reports that it should not burn in lava and, through IRareItem, gives
 * white rarity.
 */
package tk.galdario.terraria.block.furniture.doors;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.model.IProgressiveModel;
import tk.galdario.terraria.block.furniture.BlockDoor;
import tk.galdario.terraria.block.tiles.furniture.TileDoor;
import tk.galdario.terraria.client.model.block.furniture.doors.ModelObsidianDoor;

public class BlockObsidianDoor extends BlockDoor implements IRareItem
{
	
	public BlockObsidianDoor(String name)
	{
		super(name);
		thicknessPx = 3;
	}
	
	@Override
	protected boolean translateModel1Px()
	{
		return false;
	}
	
	@Override
	public boolean shouldBurnInLava()
	{
		return false;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	protected IProgressiveModel<TileDoor> createDoorModel()
	{
		return new ModelObsidianDoor();
	}
	
	@Override
	public ItemRarity getRarity()
	{
		return ItemRarity.WHITE;
	}
	
}
