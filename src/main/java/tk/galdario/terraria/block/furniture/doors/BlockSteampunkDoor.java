/*
 * Defines the steampunk door: a BlockDoor that is 2 pixels thick and made in the steampunk boiler
 * from six cogs. On the client it draws ModelSteampunkDoor and shifts that model on two axes as
 * the door opens.
 */
package tk.galdario.terraria.block.furniture.doors;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.api.model.IProgressiveModel;
import tk.galdario.terraria.block.furniture.BlockDoor;
import tk.galdario.terraria.block.tiles.furniture.TileDoor;
import tk.galdario.terraria.client.model.block.furniture.doors.ModelSteampunkDoor;
import tk.galdario.terraria.init.BlocksTC;

public class BlockSteampunkDoor
		extends BlockDoor
{
	public BlockSteampunkDoor(String name)
	{
		super(name);
		this.thicknessPx = 2;
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Pairs this door's stack() with COG.stack(6) in a steampunk boiler recipe.
		c.addSteampunkBoilerRecipe(stack(), BlocksTC.COG.stack(6));
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	protected void doCustomOffsets(float openProgress)
	{
		// The first and third arguments move in opposite directions by the same amount: at
		// openProgress 1 they are -0.0625 and 0.0625, and at 0.5 they are -0.03125 and 0.03125.
		GlStateManager.func_179109_b(-.0625F * openProgress, 0, .0625F * openProgress);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	protected IProgressiveModel<TileDoor> createDoorModel()
	{
		return new ModelSteampunkDoor();
	}
}
