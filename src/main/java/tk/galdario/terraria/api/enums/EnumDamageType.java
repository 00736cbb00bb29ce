/*
 * Defines the mod's damage classes and applies damage to entities through the five-argument
 * attackEntity. The shorter overloads and the projectile variants all delegate to it, using the
 * thrower as attacker and an empty item stack. That method scales damage by banners, player attack
 * modifiers, random spread, defense and crits, then picks a damage source and shortens the
 * victim's hurt timer. A static array and an id map list the types that getValues and byId return,
 * and createDamageType adds constants to both at runtime. ENEMY is kept out of both lookups.
 */
package tk.galdario.terraria.api.enums;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.lang3.ArrayUtils;

import tk.galdario.terraria.api.entity.ICustomDamageSourceEntity;
import tk.galdario.terraria.api.entity.IDefensiveEntity;
import tk.galdario.terraria.api.entity.IMinion;
import tk.galdario.terraria.api.entity.INoCritDamageEntity;
import tk.galdario.terraria.api.tooltip.I18nTooltipElement;
import tk.galdario.terraria.api.tooltip.ITooltipElement;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.common.data.player.impl.PlayerAttackData;
import tk.galdario.terraria.common.data.world.world.WorldDataTC;
import tk.galdario.terraria.init.DamageSourcesTC;

public enum EnumDamageType
{
	MELEE(new ResourceLocation("terraria", "melee")), RANGED(new ResourceLocation("terraria", "ranged")), MAGIC(new ResourceLocation("terraria", "magic")), SUMMON(new ResourceLocation("terraria", "summon")), THROWING(new ResourceLocation("terraria", "throwing")), ENEMY(new ResourceLocation("terraria", "enemy"));

	public final ResourceLocation id;

	EnumDamageType(ResourceLocation id)
	{
		this.id = id;
	}

	/**
	 * Joins the id's namespace and path, so MELEE gives damage.terraria:melee.
	 */
	public String getTranslationKey()
	{
		return "damage." + id.func_110624_b() + ":" + id.func_110623_a();
	}

	public ITooltipElement getTranslationTooltipElement(int damage)
	{
		return new I18nTooltipElement(getTranslationKey(), damage);
	}

	/**
	 * Client-only: the number goes through PlayerAttackData.processDamageTooltip before display;
	 * the float overload below truncates the processed value to int.
	 */
	@SideOnly(Side.CLIENT)
	public ITooltipElement getTranslationTooltipElementCorrected(int damage)
	{
		return getTranslationTooltipElement(PlayerAttackData.processDamageTooltip(this, damage));
	}

	@SideOnly(Side.CLIENT)
	public ITooltipElement getTranslationTooltipElementCorrected(float damage)
	{
		return getTranslationTooltipElement((int) PlayerAttackData.processDamageTooltip(this, damage));
	}

	public void attackEntity(Entity victim, EntityLivingBase attacker, float damage)
	{
		attackEntity(victim, attacker, attacker, damage, ItemStack.field_190927_a);
	}

	public void attackAsProjectile(Entity victim, EntityThrowable throwable, float damage)
	{
		attackEntity(victim, throwable.func_85052_h(), throwable, damage, ItemStack.field_190927_a);
	}

	public void attackEntity(Entity victim, EntityLivingBase attacker, float damage, ItemStack sel)
	{
		attackEntity(victim, attacker, attacker, damage, sel);
	}

	public void attackAsProjectile(Entity victim, EntityThrowable throwable, float damage, ItemStack sel)
	{
		attackEntity(victim, throwable.func_85052_h(), throwable, damage, sel);
	}

	/**
	 * Order matters: the defender's banner, then player modifiers, spread, attacker banner,
	 * defense and crit, then the minimum of 1.
	 */
	public void attackEntity(Entity victim, EntityLivingBase attacker, @Nullable Entity intermediate, float damage, ItemStack sel)
	{
		// Minions are never damaged through this path.
		if(victim instanceof IMinion)
			return;
		// Only a living entity already in the world takes damage; otherwise the final branch marks
		// the victim dead and removes it from its world.
		if(victim != null && victim.func_70089_S() && victim.isAddedToWorld())
		{
			// Without a separate intermediate, the attacker itself is checked for the no-crit rule
			// and a custom damage source.
			if(intermediate == null)
				intermediate = attacker;
			boolean crit = false;
			float reduction = 0;
			if(victim instanceof EntityPlayer)
			{
				PlayerDataTC pd = PlayerDataTC.get((EntityPlayer) victim);
				// A player victim whose banners buff against the attacker takes half damage in
				// expert worlds and three quarters otherwise, so 40 becomes 20 or 30.
				if(pd.banners().buffsAgainst(attacker))
					damage *= WorldDataTC.get(victim.field_70170_p).expert ? .5f : .75f;
			}
			float attackerBanner = 1f;
			if(attacker instanceof EntityPlayer)
			{
				PlayerDataTC pd = PlayerDataTC.get((EntityPlayer) attacker);
				damage = pd.attack().processDamage(this, damage);
				if(pd.banners().buffsAgainst(victim))
					attackerBanner = WorldDataTC.get(attacker.field_70170_p).expert ? 2f : 1.5f;
				if(victim instanceof IDefensiveEntity)
					reduction = ((IDefensiveEntity) victim).getTotalDefense(pd.player, this) * .5f;
				// Crit chance uses the passed item when non-empty, else the player's selected
				// item.
				float critChance = pd.attack().getAuxCritChance(this, !sel.func_190926_b() ? sel : pd.getSelectedItem());
				// The roll is 0 to 9999 divided by 10000, so a chance of 0.04 crits on draws below
				// 400. An intermediate that disables crits against this victim overrides the roll.
				if(attacker.func_70681_au().nextInt(10000) / 10000f < critChance && !(intermediate instanceof INoCritDamageEntity && ((INoCritDamageEntity) intermediate).disableCriticalDamage(victim)))
					crit = true;
			}
			// Spread runs from 0.85 up to just under 1.15 times.
			float randVal = .85f + victim.field_70170_p.field_73012_v.nextFloat() * .3f;
			damage *= randVal;
			damage *= attackerBanner;
			damage -= reduction;
			// Defense is subtracted before the crit doubles the result, and the result never drops
			// below 1. For example, 20 damage with spread 1.0, banner 1.5 and reduction 5 gives
			// 25, or 50 on a crit.
			damage = Math.max(1, damage * (crit ? 2 : 1));
			DamageSource ds = null;
			if(intermediate instanceof ICustomDamageSourceEntity)
				ds = ((ICustomDamageSourceEntity) intermediate).createDamage(victim);
			// The custom source from the intermediate wins; with no attacker a built-in source is
			// used; otherwise the mod's player source carries the crit flag.
			victim.func_70097_a(ds != null ? ds : attacker == null ? DamageSource.field_76380_i : DamageSourcesTC.causeTerrariaPlayerDamage(attacker, intermediate, crit), damage);
			if(victim instanceof EntityLivingBase)
			{
				EntityLivingBase base = (EntityLivingBase) victim;
				// Sets field_70172_ad to half of field_70771_an plus one, e.g. 20 gives 11.
				base.field_70172_ad = base.field_70771_an / 2 + 1;
			}
		} else if(victim != null)
		{
			victim.field_70128_L = true;
			victim.field_70170_p.func_72900_e(victim);
		}
	}

	/**
	 * Not final: createDamageType replaces it with a larger copy, so an array fetched earlier from
	 * getValues won't include later types.
	 */
	private static EnumDamageType[] damageTypes = new EnumDamageType[]
	{ MELEE, RANGED, MAGIC, SUMMON, THROWING };
	private static final Map<ResourceLocation, EnumDamageType> byIdMap = new HashMap<>();

	static
	{
		byIdMap.put(MELEE.id, MELEE);
		byIdMap.put(RANGED.id, RANGED);
		byIdMap.put(MAGIC.id, MAGIC);
		byIdMap.put(SUMMON.id, SUMMON);
		byIdMap.put(THROWING.id, THROWING);
	}

	/**
	 * Returns the live array, not a copy.
	 */
	public static EnumDamageType[] getValues()
	{
		return damageTypes;
	}

	/**
	 * Gives null for unknown ids and for ENEMY.
	 */
	public static EnumDamageType byId(ResourceLocation id)
	{
		return byIdMap.get(id);
	}

	/**
	 * A repeated id replaces the earlier map entry while the array keeps both constants.
	 */
	public static EnumDamageType createDamageType(String ename, ResourceLocation id)
	{
		EnumDamageType type = EnumHelper.addEnum(EnumDamageType.class, ename, new Class[]
		{ ResourceLocation.class }, id);
		damageTypes = ArrayUtils.add(damageTypes, type);
		byIdMap.put(id, type);
		return type;
	}
}
