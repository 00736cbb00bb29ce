/*
 * Makes a bouncy grenade, crafted by hand as 2 from 2 grenades and one pink gel. It throws exactly
 * like the plain grenade, with the same 45 cooldown, 5.5F speed, maxAge 60, 60 throwing damage and
 * the same explosion on an entity hit or on expiry. Only the renderer and the larger bounce
 * coefficients differ. The texture is the plain grenade's file.
 */
package tk.galdario.terraria.items.throwables;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.explosion.ExplosionAPI;
import tk.galdario.terraria.api.items.IAmmo;
import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.api.items.ICustomTab;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.api.items.weaponry.AmmoType;
import tk.galdario.terraria.client.render.ProjectileRendering;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.CreativeTabsTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;
import tk.galdario.terraria.utils.server.EntityThrowableShooter;

public class ItemGrenadeBouncy extends ItemBaseTC implements IAmmo, ICustomTab
{
	/**
	 * 60 throwing damage, read by both explosion calls and returned by getAmmoProperties.
	 */
	public AmmoProperty field_185051_m = new AmmoProperty(60F, EnumDamageType.THROWING);
	
	public ItemGrenadeBouncy()
	{
		func_77655_b("grenade_bouncy");
		func_77625_d(99);
		sellValue = 15;
		displayUseTime = 45;
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// One pink gel turns 2 grenades into 2 bouncy grenades, so the count stays the same.
		c.addHandRecipe(stack(2), ItemsTC.GRENADE.stack(2), ItemsTC.PINK_GEL.stack());
	}

	@Override
	public CreativeTabs getTab()
	{
		return CreativeTabsTC.TAB_WEAPONS;
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);

		// displayUseTime of 45 is also the real cooldown between throws.
		pd.cooldown(displayUseTime);
		// Taken before the creative check changes swingStack; stored on the projectile as
		// ammoStack.
		ItemStack thrownStack = swingStack.func_77946_l().func_77979_a(1);

		if(!pd.isCreative())
			swingStack.func_190918_g(1);

		TerrariaCraft.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);

		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.GRENADE_BOUNCY);
		ammo.setEffectiveVelocity(0, 5.5F, 0);

		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), .2F);

		ammo.maxBounces = Integer.MAX_VALUE;
		ammo.maxAge = 60;
		// 0.8571 and 0.8071 replace the plain grenade's 0.5 and .45; because block hits never
		// detonate it, these values alone shape its path until maxAge 60.
		ammo.bounceCoeficient = 0.8571F;
		ammo.bounceCoeficientY = 0.8071F;
		ammo.ammoStack = thrownStack;
		ammo.ammo = this;
		ammo.gravity = .036F;
		// Damage comes only from the explosion, not from the projectile striking something.
		ammo.inflictsDamage = false;

		TerrariaCraft.proxy.spawn(ammo);
	}

	@Override
	public void onAmmoExpired(EntityGeneralAmmo ammo)
	{
		// Explodes at the projectile's current position, passing 3D and its actual damage.
		ExplosionAPI.fromProjectile(ammo, 3D, ammo.getActualDamage(), field_185051_m.type, true, ammo.func_174791_d(), true, true, true, -2);
		TerrariaCraft.playSound(SoundsTC.ITEMS_14_EXPLOSION, ammo.field_70170_p, ammo.func_174791_d(), 3F, 1F, SoundCategory.PLAYERS);
	}

	@Override
	public void onCollided(EntityGeneralAmmo ammo, RayTraceResult ray, Vec3d collidePos)
	{
		// Only entity hits explode; bouncing off blocks leaves the fuse running.
		if(ray.field_72313_a == RayTraceResult.Type.ENTITY)
		{
			// Centred on collidePos, while the sound below plays at the projectile's position.
			ExplosionAPI.fromProjectile(ammo, 3D, ammo.getActualDamage(), field_185051_m.type, true, collidePos, true, true, true, -2);
			TerrariaCraft.playSound(SoundsTC.ITEMS_14_EXPLOSION, ammo.field_70170_p, ammo.func_174791_d(), 3F, 1F, SoundCategory.PLAYERS);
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
		// Same texture file as the plain grenade, even though the renderer set in onLeftClick
		// differs.
		return new ResourceLocation("terraria", "textures/entity/projectile/grenade.png");
	}
}
