/*
 * Cactus door: a BlockDoor with a thicker thicknessPx of 5 and its own model from createDoorModel.
 */
package tk.galdario.terraria.block.furniture.doors;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.model.IProgressiveModel;
import tk.galdario.terraria.block.furniture.BlockDoor;
import tk.galdario.terraria.block.tiles.furniture.TileDoor;
import tk.galdario.terraria.client.model.block.furniture.doors.ModelCactusDoor;

public class BlockCactusDoor extends BlockDoor
{
	
	public BlockCactusDoor(String name)
	{
		super(name);
		thicknessPx = 5;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	protected IProgressiveModel<TileDoor> createDoorModel()
	{
		return new ModelCactusDoor();
	}
	
}
