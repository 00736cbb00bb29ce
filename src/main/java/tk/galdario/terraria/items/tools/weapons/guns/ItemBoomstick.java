/*
 * Defines a ranged gun that fires a spread. Each onLeftClick that passes the field_72995_K check
 * draws one bullet through PlayerDataTC.useAmmo and then spawns 3 or 4 EntityGeneralAmmo pellets
 * that share that ammo and the gun's baseDamage. The cooldown and sound happen only after a
 * non-empty stack has come back.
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

public class ItemBoomstick
		extends ItemTerrariaGun
		implements IAutoUseItem, IDevItem
{
	public ItemBoomstick()
	{
		func_77655_b("boomstick");
		
		damageType = EnumDamageType.RANGED;
		baseDamage = 14;
		
		rarity = IRareItem.ItemRarity.GREEN;
		sellValue = 20000;
		
		recoil = 0.14F;
		offsetLeft = 0.1F;
		
		critChancePercent = 4;
		useTime = 40;
		
		velocity = 5.35F;
		animationUseTime = 15;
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
				TerrariaCraft.playSound(SoundsTC.ITEMS_36_BOOMSTICK_SHOOT, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
				
				IAmmo iammo = (IAmmo) stack.func_77973_b();
				AmmoProperty props = iammo.getAmmoProperties();
				// This is reached after the cooldown and sound, so a null property set still
				// spends the use but fires nothing and does not set isDirty.
				if(props == null) return;
				
				ItemStack ammoCopy = stack.func_77946_l();
				
				if(!world.field_72995_K)
				{
					// nextInt(2) yields 0 or 1, so proj is 3 or 4 pellets, all paid for by the
					// single useAmmo call above.
					int proj = world.field_73012_v.nextInt(2) + 3;
					
					for(int i = 0; i < proj; ++i)
					{
						EntityGeneralAmmo ent = new EntityGeneralAmmo(world, player);
						ent.setEffectiveVelocity(velocity, props.velocity, props.extraUpdates);
						// The first pellet passes 0 as the last argument and every later one
						// passes 10F, so in a 4-pellet blast one pellet gets 0 and three get 10F.
						EntityThrowableShooter.shootNoThrowerVelocity(ent, player, ent.effectiveVelocity, i == 0 ? 0 : 10F);
						EntityThrowableShooter.offsetForPlayer(player, ent, player.func_184591_cq(), 0.3F);
						Vec3d v = player.func_70676_i(1.0F).func_186678_a(2);
						ent.field_70165_t += v.field_72450_a;
						ent.field_70163_u += v.field_72448_b;
						ent.field_70161_v += v.field_72449_c;
						// Every pellet in the blast is given the same ammoCopy object, not one of
						// its own.
						ent.ammoStack = ammoCopy;
						ent.ammo = iammo;
						ent.powerup = baseDamage;
						ent.renderLocation = iammo.getTexture(ammoCopy);
						ent.maxAge = 100;
						TerrariaCraft.proxy.spawn(ent);
					}
				}
				
				pd.isDirty = true;
			}
		}
	}
}
