/*
 * Shifts the pose of ItemShootableWeaponAnimator along z before the parent's own transforms, so
 * hand and gun move together by the same distance. zOffset is 0 until the setter is called.
 */
package tk.galdario.terraria.api.animator;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A handgun: the shootable pose, moved forward by zOffset.
 */
public class ItemShootable2WeaponAnimator extends ItemShootableWeaponAnimator
{
	protected float zOffset;
	
	public ItemShootable2WeaponAnimator(float recoil, float offsetLeft)
	{
		super(recoil, offsetLeft);
	}
	
	/**
	 * Returns this so the call can be chained onto the constructor.
	 */
	public ItemShootable2WeaponAnimator zOffset(float zOffset)
	{
		this.zOffset = zOffset;
		return this;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean transformHand(RenderSpecificHandEvent e, float progress)
	{
		// The offset is negated because negative z is forward. It is applied before super, so it
		// moves the whole parent pose: zOffset 0.25 puts the hand 0.25 further forward.
		GlStateManager.func_179109_b(0F, 0F, -zOffset);
		return super.transformHand(e, progress);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean transformHandItem(RenderSpecificHandEvent e, float progress)
	{
		GlStateManager.func_179109_b(0F, 0F, -zOffset);
		return super.transformHandItem(e, progress);
	}
}
