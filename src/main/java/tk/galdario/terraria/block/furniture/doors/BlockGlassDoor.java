/*
 * Glass door: a BlockDoor with a thin thicknessPx of 2, its own client model, and a
 * translateModel1Px answer of false.
 */
package tk.galdario.terraria.block.furniture.doors;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.model.IProgressiveModel;
import tk.galdario.terraria.block.furniture.BlockDoor;
import tk.galdario.terraria.block.tiles.furniture.TileDoor;
import tk.galdario.terraria.client.model.block.furniture.doors.ModelGlassDoor;

public class BlockGlassDoor extends BlockDoor
{
	
	public BlockGlassDoor(String name)
	{
		super(name);
		thicknessPx = 2;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	protected IProgressiveModel<TileDoor> createDoorModel()
	{
		return new ModelGlassDoor();
	}
	
	@Override
	protected boolean translateModel1Px()
	{
		return false;
	}
}
