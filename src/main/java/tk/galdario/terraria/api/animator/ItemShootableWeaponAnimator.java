package tk.galdario.terraria.api.animator;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A gun held level and pointed forward. On each shot it kicks back by recoil and tips up, both
 * fading out as progress runs from 0 to 1. offsetLeft moves it towards the middle of the view, and
 * renderAuxHand decides whether the hand holding it is drawn.
 */
public class ItemShootableWeaponAnimator extends BaseItemAnimator
{
	public float recoil;
	public float offsetLeft;
	public boolean renderAuxHand = true;
	
	public ItemShootableWeaponAnimator(float recoil, float offsetLeft)
	{
		this.recoil = recoil;
		this.offsetLeft = offsetLeft;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean transformHand(RenderSpecificHandEvent e, float progress)
	{
		if(!renderAuxHand)
			return false;
		GlStateManager.func_179109_b(0.64F - offsetLeft, -0.6F, -0.72F + kick(progress));
		GlStateManager.func_179114_b(45F, 0F, 1F, 0F);
		return true;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean transformHandItem(RenderSpecificHandEvent e, float progress)
	{
		GlStateManager.func_179109_b(0.56F - offsetLeft, -0.52F, -0.72F + kick(progress));
		GlStateManager.func_179114_b(-90F, 0F, 1F, 0F);
		// The muzzle tips up by up to 45 degrees per block of recoil.
		GlStateManager.func_179114_b(45F * kick(progress), 0F, 0F, 1F);
		return true;
	}
	
	/**
	 * The full recoil at the start of a shot, falling to 0 at progress 1. For example, recoil 0.125
	 * at progress 0.5 gives 0.0625.
	 */
	protected float kick(float progress)
	{
		return recoil * (1F - MathHelper.func_76131_a(progress, 0F, 1F));
	}
}
