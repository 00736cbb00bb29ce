package tk.galdario.terraria.api.animator;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A straight thrust: the item points forward and is pushed out and pulled back once while progress
 * runs from 0 to 1. Hand and item move together.
 */
public class ItemBoopAnimator extends BaseItemAnimator
{
	public static final ItemBoopAnimator BOOP = new ItemBoopAnimator();
	
	/**
	 * How far forward the thrust reaches at its peak, in blocks.
	 */
	protected float reach = 0.5F;
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean transformHand(RenderSpecificHandEvent e, float progress)
	{
		GlStateManager.func_179109_b(0.64F, -0.6F, -0.72F + thrust(progress));
		GlStateManager.func_179114_b(45F, 0F, 1F, 0F);
		return true;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean transformHandItem(RenderSpecificHandEvent e, float progress)
	{
		GlStateManager.func_179109_b(0.56F, -0.52F, -0.72F + thrust(progress));
		// The item is turned to point away from the viewer.
		GlStateManager.func_179114_b(-90F, 1F, 0F, 0F);
		GlStateManager.func_179114_b(45F, 0F, 0F, 1F);
		return true;
	}
	
	/**
	 * Negative z is forward. The offset is 0 at rest and -reach at progress 0.5.
	 */
	protected float thrust(float progress)
	{
		return -reach * MathHelper.func_76126_a(progress * (float) Math.PI);
	}
}
