/*
 * Base bullet ammo, with 5 ranged damage and stacks of up to 999, shown in the weapons tab. Its
 * tooltip lists the ammo properties followed by the "ammo" line. It reports AmmoType.BULLET. The
 * final onUpdate and onSpawned hooks forward only non-null projectile entities to the overridable
 * onBulletTick and onBulletSpawned. Collisions and ammo drops add no behaviour.
 */
package tk.galdario.terraria.items.ammo;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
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

public class ItemTerrariaBullet extends ItemBaseTC implements IAmmo, ICustomTab
{
	/**
	 * Protected so subclasses can swap the default 5-damage ranged property.
	 */
	protected AmmoProperty info;
	
	public ItemTerrariaBullet()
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
		// Read through the getter so subclass overrides reach the tooltip. A null property omits
		// the stats line but still appends the "ammo" line.
		AmmoProperty prop = getAmmoProperties();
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
		// Uses the projectile's entity texture path rather than an item texture, and every bullet
		// shares it unless a subclass overrides this.
		return new ResourceLocation("terraria", "textures/entity/projectile/bullet.png");
	}
	
	@Override
	public final void onUpdate(EntityGeneralAmmo entity)
	{
		if(entity != null)
		{
			onBulletTick(entity);
		}
	}
	
	/**
	 * Empty hook, called on each projectile update.
	 */
	public void onBulletTick(EntityGeneralAmmo arrow)
	{
	}
	
	@Override
	public final void onSpawned(EntityGeneralAmmo entity)
	{
		if(entity != null)
		{
			onBulletSpawned(entity);
		}
	}
	
	@Override
	public AmmoType getAmmoType(ItemStack stack)
	{
		return AmmoType.BULLET;
	}
	
	public void onBulletSpawned(EntityGeneralAmmo bullet)
	{
	}
	
	@Override
	public void dropAmmo(World world, Vec3d position, EntityGeneralAmmo entity)
	{
	}
}
