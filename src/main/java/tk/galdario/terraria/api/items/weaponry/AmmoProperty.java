package tk.galdario.terraria.api.items.weaponry;

import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.tooltip.ITooltipElement;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;

/**
 * What a kind of ammo adds to a shot: damage of a type, velocity added to the weapon's, extra
 * updates per tick, and an optional chance that using it does not use it up.
 */
public class AmmoProperty
{
	public final float damage;
	public final EnumDamageType type;
	public float velocity;
	public int extraUpdates;
	/**
	 * When set and true for a roll, a use keeps the ammo.
	 */
	public Predicate<Random> doRetain;
	
	public AmmoProperty(float damage, EnumDamageType type)
	{
		this.damage = damage;
		this.type = type;
	}
	
	public AmmoProperty setVelocity(float velocity)
	{
		this.velocity = velocity;
		return this;
	}
	
	public AmmoProperty setExtraUpdates(int extraUpdates)
	{
		this.extraUpdates = extraUpdates;
		return this;
	}
	
	/**
	 * Hits the entity as the projectile, with damage times multiplier. stack is the ammo used.
	 */
	public void applyDamage(EntityGeneralAmmo projectile, Entity hit, float damage, float multiplier, ItemStack stack)
	{
		type.attackAsProjectile(hit, projectile, damage * multiplier, stack);
	}
	
	/**
	 * The damage line, after the reading player's modifiers.
	 */
	@SideOnly(Side.CLIENT)
	public ITooltipElement asTooltipCorrected()
	{
		return type.getTranslationTooltipElementCorrected(damage);
	}
}
