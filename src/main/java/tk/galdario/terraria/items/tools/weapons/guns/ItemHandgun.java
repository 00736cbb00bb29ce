/*
 * Defines a single-shot ranged gun that, unlike the other guns in this package, does not implement
 * IAutoUseItem. Past the field_72995_K check, onLeftClick draws bullet ammo through
 * PlayerDataTC.useAmmo with no extra predicate. Only when a non-empty stack comes back does it
 * start the cooldown, play the revolver sound and spawn one EntityGeneralAmmo carrying that ammo
 * and the gun's baseDamage.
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
import tk.galdario.terraria.api.items.IDevItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.api.items.weaponry.AmmoType;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.tools.ItemTerrariaGun;
import tk.galdario.terraria.utils.server.EntityThrowableShooter;

public class ItemHandgun
		extends ItemTerrariaGun
		implements IDevItem
{
	public ItemHandgun()
	{
		func_77655_b("handgun");
		
		damageType = EnumDamageType.RANGED;
		baseDamage = 17;
		
		rarity = IRareItem.ItemRarity.GREEN;
		sellValue = 10000;
		
		recoil = 0.15F;
		offsetLeft = -0.05F;
		
		critChancePercent = 4;
		useTime = 12;
		
		velocity = 10;
		animationUseTime = 8;
	}
	
	@Override
	protected ItemShootableWeaponAnimator createAnimator()
	{
		// Uses recoil 0.15F and offsetLeft -0.05F from the constructor; unlike the revolver, it
		// makes no zOffset call.
		return new ItemShootable2WeaponAnimator(recoil, offsetLeft);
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
				// A null property set returns after the cooldown and sound have already run, so
				// the use is spent with no projectile and no isDirty.
				if(props == null) return;
				
				ItemStack ammoCopy = stack.func_77946_l();
				
				if(!world.field_72995_K)
				{
					EntityGeneralAmmo ent = new EntityGeneralAmmo(world, player);
					// This has to come before the next call, which reads ent.effectiveVelocity; it
					// is fed the gun's velocity of 10 and the ammo's velocity and extraUpdates.
					ent.setEffectiveVelocity(velocity, props.velocity, props.extraUpdates);
					EntityThrowableShooter.shootNoThrowerVelocity(ent, player, ent.effectiveVelocity, 1.0F);
					EntityThrowableShooter.offsetForPlayer(player, ent, player.func_184591_cq(), 0.3F);
					Vec3d v = player.func_70676_i(1.0F).func_186678_a(2);
					ent.field_70165_t += v.field_72450_a;
					ent.field_70163_u += v.field_72448_b;
					ent.field_70161_v += v.field_72449_c;
					ent.ammoStack = ammoCopy;
					ent.ammo = iammo;
					// powerup takes the gun's baseDamage of 17, while the ammo's own data travels
					// separately in ammoStack and ammo.
					ent.powerup = baseDamage;
					ent.renderLocation = iammo.getTexture(ammoCopy);
					ent.maxAge = 100;
					TerrariaCraft.proxy.spawn(ent);
				}
				
				pd.isDirty = true;
			}
		}
	}
}
