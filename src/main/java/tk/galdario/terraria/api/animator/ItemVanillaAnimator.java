package tk.galdario.terraria.api.animator;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The usual right-hand pose: the item is held to the lower right and swung down and across while
 * progress runs from 0 to 1. The bare hand is drawn only when swing is off.
 */
public class ItemVanillaAnimator extends BaseItemAnimator
{
	public static final ItemVanillaAnimator VANILLA = new ItemVanillaAnimator(true);
	
	protected final boolean swing;
	
	protected ItemVanillaAnimator(boolean swing)
	{
		this.swing = swing;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean transformHand(RenderSpecificHandEvent e, float progress)
	{
		GlStateManager.func_179109_b(0.64F, -0.6F, -0.72F);
		GlStateManager.func_179114_b(45F, 0F, 1F, 0F);
		if(swing)
			applySwing(progress);
		return !swing;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean transformHandItem(RenderSpecificHandEvent e, float progress)
	{
		GlStateManager.func_179109_b(0.56F, -0.52F, -0.72F);
		if(swing)
			applySwing(progress);
		return true;
	}
	
	/**
	 * The swing is one half sine wave: it peaks at progress 0.5 and is back at rest at 1.
	 */
	@SideOnly(Side.CLIENT)
	protected void applySwing(float progress)
	{
		float arc = MathHelper.func_76126_a(progress * (float) Math.PI);
		float root = MathHelper.func_76126_a(MathHelper.func_76129_c(progress) * (float) Math.PI);
		GlStateManager.func_179109_b(-0.4F * root, 0.2F * MathHelper.func_76126_a(MathHelper.func_76129_c(progress) * (float) Math.PI * 2F), -0.2F * arc);
		GlStateManager.func_179114_b(-20F * arc, 0F, 1F, 0F);
		GlStateManager.func_179114_b(-80F * root, 1F, 0F, 0F);
	}
}
