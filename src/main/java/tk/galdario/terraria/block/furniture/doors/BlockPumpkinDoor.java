/*
 * Pumpkin door: a BlockDoor with a thicker thicknessPx of 5, its own client model, and a
 * translateModel1Px answer of false.
 */
package tk.galdario.terraria.block.furniture.doors;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.model.IProgressiveModel;
import tk.galdario.terraria.block.furniture.BlockDoor;
import tk.galdario.terraria.block.tiles.furniture.TileDoor;
import tk.galdario.terraria.client.model.block.furniture.doors.ModelPumpkinDoor;

public class BlockPumpkinDoor extends BlockDoor
{
	
	public BlockPumpkinDoor(String name)
	{
		super(name);
		thicknessPx = 5;
	}
	
	@Override
	protected boolean translateModel1Px()
	{
		return false;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	protected IProgressiveModel<TileDoor> createDoorModel()
	{
		return new ModelPumpkinDoor();
	}
}
