/*
 * Ebonwood door: a BlockDoor that sets no thicknessPx of its own and only supplies its model
 * through createDoorModel.
 */
package tk.galdario.terraria.block.furniture.doors;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.model.IProgressiveModel;
import tk.galdario.terraria.block.furniture.BlockDoor;
import tk.galdario.terraria.block.tiles.furniture.TileDoor;
import tk.galdario.terraria.client.model.block.furniture.doors.ModelEbonwoodDoor;

public class BlockEbonwoodDoor extends BlockDoor
{
	
	public BlockEbonwoodDoor(String name)
	{
		super(name);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	protected IProgressiveModel<TileDoor> createDoorModel()
	{
		return new ModelEbonwoodDoor();
	}
}
