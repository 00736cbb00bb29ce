package tk.galdario.terraria.api.animator;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The item is raised from the lower right to the middle of the view, facing the viewer, as
 * progress runs up to 0.5, and lowered again up to 1. No bare hand is drawn.
 */
public class ItemLookInAnimator extends BaseItemAnimator
{
	public static final ItemLookInAnimator LOOK_IN = new ItemLookInAnimator();
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean transformHand(RenderSpecificHandEvent e, float progress)
	{
		return false;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean transformHandItem(RenderSpecificHandEvent e, float progress)
	{
		float raise = MathHelper.func_76126_a(progress * (float) Math.PI);
		GlStateManager.func_179109_b(0.56F * (1F - raise), -0.52F + 0.42F * raise, -0.72F);
		GlStateManager.func_179114_b(-90F * raise, 0F, 1F, 0F);
		return true;
	}
}
