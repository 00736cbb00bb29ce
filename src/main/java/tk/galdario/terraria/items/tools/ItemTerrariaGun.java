/*
 * Base for gun-style ranged weapons whose numbers sit in protected fields set by subclasses. It
 * supplies tooltip damage with a settable damage type and returns crit chance as a fraction. It
 * keeps one cached shoot animator in step with the recoil, offset and aux-hand fields. A
 * swing-progress rescale lets the animation finish faster than the use time. The GUI render hooks
 * flip a shared static perspective flag around GUI drawing.
 */
package tk.galdario.terraria.items.tools;

import com.galdario.hammercore.api.items.IRenderAwareItem;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.animator.BaseItemAnimator;
import tk.galdario.terraria.api.animator.ItemShootableWeaponAnimator;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.enums.EnumItemRenderPerspective;
import tk.galdario.terraria.api.items.IAnimatableItem;
import tk.galdario.terraria.api.items.IPerspectiveModelItem;
import tk.galdario.terraria.api.items.IWeapon;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.items.base.ItemBaseTC;

public class ItemTerrariaGun extends ItemBaseTC implements IAnimatableItem, IRenderAwareItem, IWeapon, IPerspectiveModelItem
{
	protected EnumDamageType damageType = EnumDamageType.RANGED;
	protected float baseDamage;
	protected float recoil;
	protected float offsetLeft;
	protected float velocity;
	protected int critChancePercent = 4;
	protected int useTime;
	protected int animationUseTime;
	protected boolean renderAuxHand = true;
	protected ItemShootableWeaponAnimator animator;
	
	public ItemTerrariaGun()
	{
		stackSize = 1;
	}
	
	@Override
	public int getBaseUseTime()
	{
		return useTime;
	}
	
	/**
	 * Factory hook for the cached animator; getItemAnimator calls it only on the first request.
	 */
	protected ItemShootableWeaponAnimator createAnimator()
	{
		return new ItemShootableWeaponAnimator(recoil, offsetLeft);
	}
	
	@Override
	public BaseItemAnimator getItemAnimator(EntityPlayer player, ItemStack stack)
	{
		// Built lazily. The three fields are then copied on every call, so changes to recoil,
		// offsetLeft or renderAuxHand made after creation still reach the one cached instance.
		if(animator == null)
			animator = createAnimator();
		animator.recoil = recoil;
		animator.offsetLeft = offsetLeft;
		animator.renderAuxHand = renderAuxHand;
		return animator;
	}
	
	@SideOnly(Side.CLIENT)
	public void preRenderInGUI(ItemStack stack, int x, int y, IBakedModel model)
	{
		// Sets a static shared by all items. postRenderInGUI must follow to put it back to OTHER,
		// or later non-GUI renders would still see GUI.
		EnumItemRenderPerspective.perp = EnumItemRenderPerspective.GUI;
	}
	
	@SideOnly(Side.CLIENT)
	public void postRenderInGUI(ItemStack stack, int x, int y, IBakedModel model)
	{
		EnumItemRenderPerspective.perp = EnumItemRenderPerspective.OTHER;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(damageType.getTranslationTooltipElementCorrected(baseDamage));
	}
	
	@Override
	public boolean isActuallyAWeapon()
	{
		return true;
	}
	
	@Override
	public float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		return critChancePercent / 100F;
	}
	
	@Override
	public float overrideSwingProgress(EntityPlayer player, float value)
	{
		// Scales progress by useTime / animationUseTime and caps it at 1. With useTime 20 and
		// animationUseTime 10, 0.3 becomes 0.6 and 0.6 becomes 1. value is a float, so the product
		// is not truncated. An animationUseTime of 0 or less leaves value unchanged.
		return animationUseTime > 0 ? Math.min(value * useTime / animationUseTime, 1) : value;
	}
}
