/*
 * Defines the slime door: a BlockDoor that is 3 pixels thick and made in the solidifier from six
 * slime blocks. On the client it draws ModelSlimeDoor and shifts that model along one axis in step
 * with how far the door is open.
 */
package tk.galdario.terraria.block.furniture.doors;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.api.model.IProgressiveModel;
import tk.galdario.terraria.block.furniture.BlockDoor;
import tk.galdario.terraria.block.tiles.furniture.TileDoor;
import tk.galdario.terraria.client.model.block.furniture.doors.ModelSlimeDoor;
import tk.galdario.terraria.init.BlocksTC;

public class BlockSlimeDoor
		extends BlockDoor
{
	public BlockSlimeDoor(String name)
	{
		super(name);
		this.thicknessPx = 3;
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Registers one solidifier recipe that pairs this door's stack() with
		// SLIME_BLOCK.stack(6).
		c.addSolidifierRecipe(stack(), BlocksTC.SLIME_BLOCK.stack(6));
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	protected void doCustomOffsets(float openProgress)
	{
		// Only the third argument scales with openProgress: it is 0.0625 (1/16) when fully open,
		// 0.03125 at 0.5, and zero when closed.
		GlStateManager.func_179109_b(0, 0, .0625F * openProgress);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	protected IProgressiveModel<TileDoor> createDoorModel()
	{
		return new ModelSlimeDoor();
	}
}
