/*
 * Defines a ranged gun with baseDamage 31, critChancePercent 11 and useTime 36. Past the
 * field_72995_K check, onLeftClick draws bullet ammo through PlayerDataTC.useAmmo with a
 * one-in-three predicate. When a non-empty stack is returned, it sets the cooldown, plays the gun
 * sound and spawns one EntityGeneralAmmo carrying that ammo and the gun's baseDamage.
 */
package tk.galdario.terraria.items.tools.weapons.guns;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.TerrariaCraft;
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

public class ItemMusket
		extends ItemTerrariaGun
		implements IAutoUseItem, IDevItem
{
	public ItemMusket()
	{
		func_77655_b("musket");
		
		damageType = EnumDamageType.RANGED;
		baseDamage = 31;
		
		rarity = IRareItem.ItemRarity.BLUE;
		sellValue = 20000;
		
		recoil = 0.14F;
		offsetLeft = 0.05F;
		
		critChancePercent = 11;
		useTime = 36;
		
		velocity = 9F;
		animationUseTime = 15;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		
		if(!player.field_70170_p.field_72995_K)
		{
			World world = player.field_70170_p;
			// The predicate holds when nextInt(3) is 0, which is one value in three (about 33%).
			ItemStack stack = pd.useAmmo(AmmoType.BULLET.matcher, rand -> rand.nextInt(3) == 0);
			
			if(!stack.func_190926_b())
			{
				pd.cooldown(getBaseUseTime());
				TerrariaCraft.playSound(SoundsTC.ITEMS_11_GUN_SHOOT, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
				
				IAmmo iammo = (IAmmo) stack.func_77973_b();
				AmmoProperty props = iammo.getAmmoProperties();
				// A null property set ends the shot here, after the cooldown and sound, with no
				// projectile spawned and isDirty left unset.
				if(props == null) return;
				
				ItemStack ammoCopy = stack.func_77946_l();
				
				if(!world.field_72995_K)
				{
					EntityGeneralAmmo ent = new EntityGeneralAmmo(world, player);
					// This must precede the shoot call, which reads ent.effectiveVelocity; it is
					// fed the gun's velocity of 9F and the ammo's velocity and extraUpdates.
					ent.setEffectiveVelocity(velocity, props.velocity, props.extraUpdates);
					EntityThrowableShooter.shootNoThrowerVelocity(ent, player, ent.effectiveVelocity, 1.0F);
					EntityThrowableShooter.offsetForPlayer(player, ent, player.func_184591_cq(), 0.3F);
					Vec3d v = player.func_70676_i(1.0F).func_186678_a(2);
					ent.field_70165_t += v.field_72450_a;
					ent.field_70163_u += v.field_72448_b;
					ent.field_70161_v += v.field_72449_c;
					ent.ammoStack = ammoCopy;
					ent.ammo = iammo;
					// The projectile's powerup is the gun's baseDamage of 31, taken from the gun
					// and not from the ammo.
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
