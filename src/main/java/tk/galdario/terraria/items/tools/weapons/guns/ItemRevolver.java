/*
 * Defines a ranged gun with baseDamage 20, useTime 22 and velocity 16, and its own animator with a
 * z offset. Past the field_72995_K check, onLeftClick draws one bullet through
 * PlayerDataTC.useAmmo with no extra predicate. Only when a non-empty stack comes back does it
 * start the cooldown, play the revolver sound and spawn one EntityGeneralAmmo.
 */
package tk.galdario.terraria.items.tools.weapons.guns;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.animator.ItemShootable2WeaponAnimator;
import tk.galdario.terraria.api.animator.ItemShootableWeaponAnimator;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.IAmmo;
import tk.galdario.terraria.api.items.IAutoUseItem;
import tk.galdario.terraria.api.items.IDevItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.api.items.weaponry.AmmoType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.tools.ItemTerrariaGun;
import tk.galdario.terraria.utils.server.EntityThrowableShooter;

public class ItemRevolver
		extends ItemTerrariaGun
		implements IAutoUseItem, IDevItem
{
	public ItemRevolver()
	{
		func_77655_b("revolver");
		
		damageType = EnumDamageType.RANGED;
		baseDamage = 20;
		
		rarity = IRareItem.ItemRarity.GREEN;
		sellValue = 20000;
		
		recoil = 0.125F;
		offsetLeft = 0.05F;
		
		critChancePercent = 9;
		useTime = 22;
		
		velocity = 16;
		animationUseTime = 15;
	}
	
	@Override
	protected ItemShootableWeaponAnimator createAnimator()
	{
		// Uses recoil 0.125F and offsetLeft 0.05F from the constructor, plus the same zOffset of
		// 0.05F as the Jae glock.
		return new ItemShootable2WeaponAnimator(recoil, offsetLeft).zOffset(0.05F);
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		
		if(!player.field_70170_p.field_72995_K)
		{
			World world = player.field_70170_p;
			ItemStack stack = pd.useAmmo(AmmoType.BULLET.matcher);
			
			if(!stack.func_190926_b())
			{
				pd.cooldown(getBaseUseTime());
				TerrariaCraft.playSound(SoundsTC.ITEMS_41_REVOLVER_SHOOT, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
				
				IAmmo iammo = (IAmmo) stack.func_77973_b();
				AmmoProperty props = iammo.getAmmoProperties();
				// This return comes after the cooldown and sound, so a null property set spends
				// the use with no projectile and no isDirty.
				if(props == null) return;
				
				ItemStack ammoCopy = stack.func_77946_l();
				
				if(!world.field_72995_K)
				{
					EntityGeneralAmmo ent = new EntityGeneralAmmo(world, player);
					// It must be set before the next call reads ent.effectiveVelocity; the gun's
					// velocity of 16 is fed in together with the ammo's velocity and extraUpdates.
					ent.setEffectiveVelocity(velocity, props.velocity, props.extraUpdates);
					EntityThrowableShooter.shootNoThrowerVelocity(ent, player, ent.effectiveVelocity, 1.0F);
					EntityThrowableShooter.offsetForPlayer(player, ent, player.func_184591_cq(), 0.3F);
					Vec3d v = player.func_70676_i(1.0F).func_186678_a(2);
					ent.field_70165_t += v.field_72450_a;
					ent.field_70163_u += v.field_72448_b;
					ent.field_70161_v += v.field_72449_c;
					ent.ammoStack = ammoCopy;
					ent.ammo = iammo;
					ent.powerup = baseDamage;
					ent.renderLocation = iammo.getTexture(ammoCopy);
					ent.maxAge = 100;
					// Every field, including ammoStack, ammo, powerup, renderLocation and maxAge,
					// is assigned before the entity is handed to proxy.spawn.
					TerrariaCraft.proxy.spawn(ent);
				}
				
				pd.isDirty = true;
			}
		}
	}
}
