/*
 * Base arrow ammo, with 5 ranged damage and stacks of up to 999, shown in the weapons tab. Its
 * tooltip lists the ammo properties and then the "ammo" line. It reports AmmoType.ARROW. The final
 * onUpdate and onSpawned hooks null-check the projectile entity and forward it to onArrowTick and
 * onArrowSpawned, which subclasses override to add behaviour.
 */
package tk.galdario.terraria.items.ammo;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.IAmmo;
import tk.galdario.terraria.api.items.ICustomTab;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.api.items.weaponry.AmmoType;
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.CreativeTabsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;
import tk.galdario.terraria.utils.Translator;

public class ItemTerrariaArrow extends ItemBaseTC implements IAmmo, ICustomTab
{
	/**
	 * Protected so subclasses can replace the default 5-damage ranged property after super().
	 */
	protected AmmoProperty info;
	
	public ItemTerrariaArrow()
	{
		this.info = new AmmoProperty(5F, EnumDamageType.RANGED);
		this.stackSize = 999;
	}
	
	@Override
	public CreativeTabs getTab()
	{
		return CreativeTabsTC.TAB_WEAPONS;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		AmmoProperty prop = getAmmoProperties();
		// Uses the getter, not the field, so a subclass overriding getAmmoProperties changes the
		// tooltip too. A null result just skips the stats line.
		if(prop != null)
		{
			lines.append(prop.asTooltipCorrected());
		}
		lines.append(Translator.tooltipE("ammo"));
	}
	
	@Override
	public AmmoProperty getAmmoProperties()
	{
		return info;
	}
	
	@Override
	public void onCollided(EntityGeneralAmmo ammo, RayTraceResult ray, Vec3d collidePos)
	{
	}
	
	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		// Every arrow shares the wooden texture unless a subclass overrides this.
		return new ResourceLocation("terraria", "textures/items/arrows/wooden.png");
	}
	
	@Override
	public final void onUpdate(EntityGeneralAmmo entity)
	{
		if(entity != null)
		{
			onArrowTick(entity);
		}
	}
	
	/**
	 * Empty by default; runs once per projectile update for a non-null entity.
	 */
	public void onArrowTick(EntityGeneralAmmo arrow)
	{
	}
	
	@Override
	public final void onSpawned(EntityGeneralAmmo entity)
	{
		if(entity != null)
		{
			onArrowSpawned(entity);
		}
	}
	
	@Override
	public AmmoType getAmmoType(ItemStack stack)
	{
		return AmmoType.ARROW;
	}
	
	public void onArrowSpawned(EntityGeneralAmmo arrow)
	{
	}
}
