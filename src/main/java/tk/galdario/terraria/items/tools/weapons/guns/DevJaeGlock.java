/*
 * Defines a ranged gun whose stats are fixed in the constructor. When the player's world has
 * field_72995_K false, onLeftClick draws bullet ammo from the player's PlayerDataTC and spawns one
 * EntityGeneralAmmo that carries that ammo and the gun's baseDamage. It also supplies its own
 * animator and adds one extra tooltip line.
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
import tk.galdario.terraria.api.tooltip.TooltipBody;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.tools.ItemTerrariaGun;
import tk.galdario.terraria.utils.Translator;
import tk.galdario.terraria.utils.server.EntityThrowableShooter;

public class DevJaeGlock
		extends ItemTerrariaGun
		implements IAutoUseItem, IDevItem
{
	public DevJaeGlock()
	{
		func_77655_b("dev_rowan_glock");
		
		damageType = EnumDamageType.RANGED;
		baseDamage = 17;
		
		rarity = IRareItem.ItemRarity.CYAN;
		sellValue = 20000;
		
		recoil = 0.125F;
		offsetLeft = 0.01F;
		
		critChancePercent = 30;
		useTime = 8;
		
		velocity = 10;
	}
	
	@Override
	protected ItemShootableWeaponAnimator createAnimator()
	{
		// Built from the recoil (0.125F) and offsetLeft (0.01F) values the constructor assigns,
		// plus a fixed zOffset of 0.05F.
		return new ItemShootable2WeaponAnimator(recoil, offsetLeft).zOffset(0.05F);
	}
	
	@Override
	public void describeAdditionalInfo(ItemStack stack, TooltipBody body, EntityPlayer player)
	{
		// The super lines are appended first, so the tooltipE line always follows them.
		super.describeAdditionalInfo(stack, body, player);
		body.append(Translator.tooltipE("dev_rowan_glock"));
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		
		if(!player.field_70170_p.field_72995_K)
		{
			// The cooldown and sound come before the ammo lookup here, so they happen even when
			// useAmmo returns an empty stack and nothing is fired.
			pd.cooldown(getBaseUseTime());
			TerrariaCraft.playSound(SoundsTC.ITEMS_41_REVOLVER_SHOOT, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
			
			World world = player.field_70170_p;
			// The predicate is true when nextInt(4) returns 0, which is one draw in four (25%);
			// what that means for the stack is decided inside useAmmo.
			ItemStack stack = pd.useAmmo(AmmoType.BULLET.matcher, rng -> rng.nextInt(4) == 0);
			IAmmo iammo;
			
			AmmoProperty props;
			
			// Because && short-circuits, the IAmmo cast and getAmmoProperties run only on a
			// non-empty stack; a null property set skips the shot and leaves isDirty unset.
			if(!stack.func_190926_b() && (props = (iammo = (IAmmo) stack.func_77973_b()).getAmmoProperties()) != null)
			{
				ItemStack ammoCopy = stack.func_77946_l();
				
				if(!world.field_72995_K)
				{
					EntityGeneralAmmo ent = new EntityGeneralAmmo(world, player);
					// This must run first, because the next call reads ent.effectiveVelocity; it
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
