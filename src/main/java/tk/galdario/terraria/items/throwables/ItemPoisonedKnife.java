/*
 * Turns a swing of the held stack into a thrown knife projectile that can poison what it hits.
 * onLeftClick starts the player's cooldown, builds an EntityGeneralAmmo and sets this item as its
 * ammo. The projectile then calls back into onCollided on a hit and into dropAmmo to possibly
 * leave one item behind.
 */
package tk.galdario.terraria.items.throwables;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.entity.IBuffData;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.IAmmo;
import tk.galdario.terraria.api.items.IAutoUseItem;
import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.api.items.ICustomTab;
import tk.galdario.terraria.api.items.IWeapon;
import tk.galdario.terraria.api.items.ItemMaterial;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.api.items.weaponry.AmmoType;
import tk.galdario.terraria.client.render.ProjectileRendering;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.CreativeTabsTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;
import tk.galdario.terraria.utils.server.EntityThrowableShooter;

public class ItemPoisonedKnife extends ItemBaseTC implements IAmmo, ICustomTab, IWeapon, IAutoUseItem
{
	/**
	 * The projectile reads these properties through getAmmoProperties, which returns this field
	 * itself, so every knife shares the one instance and any change to the public field reaches
	 * them all.
	 */
	public AmmoProperty field_185051_m = new AmmoProperty(14F, EnumDamageType.THROWING);
	
	{
		// The instance initializer runs for each construction and fixes the name, the 999 passed
		// to func_77625_d, the sell value and displayUseTime.
		func_77655_b("poisoned_knife");
		func_77625_d(999);
		sellValue = 12;
		displayUseTime = 15;
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Gives 50 of this item for 50 throwing knives plus one evil powder, matched by its ore
		// dictionary name, so the powder costs one per batch of 50.
		c.addHandRecipe(stack(50), ItemsTC.THROWING_KNIFE.stack(50), ItemMaterial.EVIL_POWDERS.toOredictString(1));
	}
	
	@Override
	public CreativeTabs getTab()
	{
		return CreativeTabsTC.TAB_WEAPONS;
	}
	
	@Override
	public float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		return .08F;
	}

	@Override
	public int getBaseUseTime()
	{
		// A literal 15 rather than a read of displayUseTime, so changing either value leaves the
		// other as it was.
		return 15;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		pd.cooldown(displayUseTime);
		// thrownStack is built from swingStack before func_190918_g runs on it. Creative players
		// skip that call, so their held stack is left alone.
		ItemStack thrownStack = swingStack.func_77946_l().func_77979_a(1);

		if (!pd.isCreative())
			swingStack.func_190918_g(1);

		TerrariaCraft.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);

		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.THROWN_KNIFE_POISONED);
		// The middle component, 12, is read back through ammo.effectiveVelocity by the shooter
		// call below, so it has to be set first.
		ammo.setEffectiveVelocity(0, 12, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0F);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), .2F);
		ammo.maxBounces = 0;
		ammo.maxAge = 60;
		ammo.ammoStack = thrownStack;
		ammo.ammo = this;
		ammo.gravity = 0.055F;
		ammo.inflictsDamage = true;
		// The entity goes to spawn only after every field above is assigned, so it enters the
		// world with no bounces, a maxAge of 60 and this item as its ammo.
		TerrariaCraft.proxy.spawn(ammo);
	}

	@Override
	public void dropAmmo(World world, Vec3d position, EntityGeneralAmmo entity)
	{
		// A drop needs world.field_72995_K to be false and nextBoolean to come up true, which
		// leaves one item for about half the knives that reach here.
		if (this instanceof Item && !world.field_72995_K && world.field_73012_v.nextBoolean())
		{
			EntityItem item = entity.func_145779_a(this, 1);
			item.func_174868_q();
			item.func_174873_u();
			item.field_70159_w = item.field_70181_x = item.field_70179_y = 0;
		}
	}

	@Override
	public void onCollided(EntityGeneralAmmo ammo, RayTraceResult ray, Vec3d collidePos)
	{
		// Only entity hits on an EntityLivingBase count, and then only when the projectile's own
		// field_70146_Z.nextBoolean() is true. Roughly one such hit in two applies
		// BuffsTC.POISONED with 200, 0 and ammo.func_85052_h() as its arguments.
		if (ray.field_72313_a == RayTraceResult.Type.ENTITY && ray.field_72308_g instanceof EntityLivingBase)
		{
			if (ammo.field_70146_Z.nextBoolean())
			{
				IBuffData buffs = IBuffData.get((EntityLivingBase) ray.field_72308_g);
				// Targets for which IBuffData.get gives null are not poisoned.
				if (buffs != null)
					buffs.applyBuffBy(BuffsTC.POISONED, 200, 0, ammo.func_85052_h());
			}
		}
	}

	@Override
	@Nullable
	public AmmoType getAmmoType(ItemStack stack)
	{
		return AmmoType.NONE;
	}

	@Override
	@Nullable
	public AmmoProperty getAmmoProperties()
	{
		return field_185051_m;
	}

	@Override
	@Nullable
	public ResourceLocation getTexture(ItemStack stack)
	{
		return new ResourceLocation("terraria", "textures/entity/projectile/thrown_knife_poisoned.png");
	}
}
