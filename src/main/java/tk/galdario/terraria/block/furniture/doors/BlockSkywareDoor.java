/*
 * Defines the skyware door: a BlockDoor that sets thicknessPx to 3, supplies ModelSkywareDoor as
 * its client model, and returns false from translateModel1Px.
 */
package tk.galdario.terraria.block.furniture.doors;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.model.IProgressiveModel;
import tk.galdario.terraria.block.furniture.BlockDoor;
import tk.galdario.terraria.block.tiles.furniture.TileDoor;
import tk.galdario.terraria.client.model.block.furniture.doors.ModelSkywareDoor;

public class BlockSkywareDoor
		extends BlockDoor
{
	public BlockSkywareDoor(String name)
	{
		super(name);
		// Assigned after super(name), so this value replaces whatever BlockDoor's constructor left
		// in thicknessPx.
		this.thicknessPx = 3;
	}
	
	/**
	 * Forge strips this method outside the client, so only client-side rendering code may call it.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	protected IProgressiveModel<TileDoor> createDoorModel()
	{
		return new ModelSkywareDoor();
	}
	
	@Override
	protected boolean translateModel1Px()
	{
		return false;
	}
}
