package tk.galdario.terraria.api.animator;

import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Moves the first-person hand and the held item. Each method applies its transforms to the current
 * matrix and returns whether the hand, or the item, is to be drawn. progress is the swing progress
 * from 0 to 1.
 */
public abstract class BaseItemAnimator
{
	@SideOnly(Side.CLIENT)
	public abstract boolean transformHand(RenderSpecificHandEvent e, float progress);
	
	@SideOnly(Side.CLIENT)
	public abstract boolean transformHandItem(RenderSpecificHandEvent e, float progress);
}
