/*
 * Defines a ranged gun with baseDamage 6 and useTime 8. Past the field_72995_K check, onLeftClick
 * draws bullet ammo through PlayerDataTC.useAmmo with a one-in-three predicate. Only when a
 * non-empty stack is returned does it set the cooldown, play the gun sound and spawn one
 * EntityGeneralAmmo carrying that ammo and the gun's baseDamage.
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

public class ItemMinishark
		extends ItemTerrariaGun
		implements IAutoUseItem, IDevItem
{
	public ItemMinishark()
	{
		func_77655_b("minishark");
		
		damageType = EnumDamageType.RANGED;
		baseDamage = 6;
		
		rarity = IRareItem.ItemRarity.GREEN;
		sellValue = 70000;
		
		recoil = 0.125F;
		offsetLeft = 0.01F;
		
		critChancePercent = 4;
		useTime = 8;
		
		velocity = 7;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		
		if(!player.field_70170_p.field_72995_K)
		{
			World world = player.field_70170_p;
			// rand.nextInt(3) returns 0, 1 or 2, so the predicate holds on one draw in three
			// (about 33%); useAmmo decides what that means for the stack.
			ItemStack stack = pd.useAmmo(AmmoType.BULLET.matcher, rand -> rand.nextInt(3) == 0);
			
			if(!stack.func_190926_b())
			{
				pd.cooldown(getBaseUseTime());
				TerrariaCraft.playSound(SoundsTC.ITEMS_11_GUN_SHOOT, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
				
				IAmmo iammo = (IAmmo) stack.func_77973_b();
				AmmoProperty props = iammo.getAmmoProperties();
				// Returning here skips both the projectile and isDirty, even though the cooldown
				// and sound have already run.
				if(props == null) return;
				
				ItemStack ammoCopy = stack.func_77946_l();
				
				if(!world.field_72995_K)
				{
					EntityGeneralAmmo ent = new EntityGeneralAmmo(world, player);
					// The gun's velocity of 7 is fed in together with the ammo's velocity and
					// extraUpdates, and the result is read back as ent.effectiveVelocity on the
					// next line.
					ent.setEffectiveVelocity(velocity, props.velocity, props.extraUpdates);
					EntityThrowableShooter.shootNoThrowerVelocity(ent, player, ent.effectiveVelocity, 1.0F);
					EntityThrowableShooter.offsetForPlayer(player, ent, player.func_184591_cq(), 0.3F);
					Vec3d v = player.func_70676_i(1.0F).func_186678_a(2);
					// v is added on top of the position that offsetForPlayer left, one axis per
					// line.
					ent.field_70165_t += v.field_72450_a;
					ent.field_70163_u += v.field_72448_b;
					ent.field_70161_v += v.field_72449_c;
					ent.ammoStack = ammoCopy;
					ent.ammo = iammo;
					ent.powerup = baseDamage;
					ent.renderLocation = iammo.getTexture(ammoCopy);
					ent.maxAge = 100;
					TerrariaCraft.proxy.spawn(ent);
				}
				
				// This is set only on the path where a non-null property set was found.
				pd.isDirty = true;
			}
		}
	}
}
