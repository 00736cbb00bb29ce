/*
 * Defines a bullet that shatters into several fragment bullets when it collides. The constructor
 * sets stats, addRecipes registers an anvil craft, onBulletSpawned attaches a coloured light, and
 * onCollided builds the fragments. Each fragment is an EntityGeneralAmmo tagged "shattered" in its
 * entity data and given the same ammo item as its parent. If onCollided then runs for a fragment,
 * the tag check makes it do nothing, so shattering stops after one generation.
 */
package tk.galdario.terraria.items.ammo.bullets;

import com.galdario.hammercore.api.lighting.ColoredLight;

import java.util.ArrayList;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateAnvil;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.BlocksTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.items.ammo.ItemTerrariaBullet;

public class ItemCrystalBullet extends ItemTerrariaBullet
{
	public ItemCrystalBullet()
	{
		func_77655_b("crystal_bullet");
		info = new AmmoProperty(9, EnumDamageType.RANGED).setVelocity(5);
		sellValue = 6;
		rarity = IRareItem.ItemRarity.ORANGE;
	}

	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		return new ResourceLocation("terraria", "textures/entity/projectile/crystal_bullet.png");
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// One hundred musket balls and one crystal shard give one hundred bullets at a hardmode
		// anvil.
		c.addAnvilRecipe(stack(100), SuperCraftingPredicateAnvil.EnumAnvilTier.HARDMODE, ItemsTC.MUSKET_BALL.stack(100), BlocksTC.CRYSTAL_SHARD.stack());
	}

	@Override
	public void onBulletSpawned(EntityGeneralAmmo bullet)
	{
		bullet.setLight(ColoredLight.builder().pos(Vec3d.field_186680_a).color(0, 0.078431375F, 1, 0.19607843F).radius(5).build());
	}

	@Override
	public void onCollided(EntityGeneralAmmo ammo, RayTraceResult ray, Vec3d collidePos)
	{
		if(ammo.field_70170_p.field_72995_K)
			return;
		NBTTagCompound nbt = ammo.getEntityData();
		EntityLivingBase player = ammo.func_85052_h();
		// Fragments are built with this owner, so without one nothing spawns; the flag keeps an
		// already shattered bullet from splitting again.
		if(player != null && !nbt.func_74767_n("shattered"))
		{
			ArrayList<EntityGeneralAmmo> frags = new ArrayList<>();
			// nextInt(5) returns 0 to 4, so each shatter makes five to nine fragments.
			int amt = 5 + ThreadLocalRandom.current().nextInt(5);
			for(int i = 0; i < amt; ++i)
			{
				EntityGeneralAmmo frag = new EntityGeneralAmmo(ammo.field_70170_p, player);
				frag.getEntityData().func_74757_a("shattered", true);
				frag.field_70165_t = collidePos.field_72450_a;
				frag.field_70163_u = collidePos.field_72448_b;
				frag.field_70161_v = collidePos.field_72449_c;
				frag.effectiveVelocity = .25F;
				// Only the first three fragments deal damage, however many are spawned.
				frag.inflictsDamage = i < 3;
				// nextInt(9) returns 0 to 8, so a fragment's maxAge falls between 8 and 16.
				frag.maxAge = 8 + ThreadLocalRandom.current().nextInt(9);
				// Entity hits, or a collision with no ray at all, keep the parent's motion as the
				// fragment direction.
				if(ray == null || ray.field_72313_a == RayTraceResult.Type.ENTITY)
					frag.func_70186_c(ammo.field_70159_w, ammo.field_70181_x, ammo.field_70179_y, frag.effectiveVelocity, 100F);
				else if(ray.field_178784_b != null)
				{
					// Reflect the motion off the block face that was hit
					double motionX = ammo.field_70159_w;
					double motionY = ammo.field_70181_x;
					double motionZ = ammo.field_70179_y;
					// Only the motion component along the hit face's axis is negated; for example,
					// motion (1, -2, 0) striking a Y-axis face becomes (1, 2, 0).
					EnumFacing.Axis axis = ray.field_178784_b.func_176740_k();
					if(axis == EnumFacing.Axis.X)
						motionX = -motionX;
					if(axis == EnumFacing.Axis.Y)
						motionY = -motionY;
					if(axis == EnumFacing.Axis.Z)
						motionZ = -motionZ;
					frag.func_70186_c(motionX, motionY, motionZ, frag.effectiveVelocity, 100F);
				}
				frag.ammoStack = ammo.ammoStack.func_77946_l();
				frag.ammo = ammo.ammo;
				// Each fragment carries half of the parent's powerup.
				frag.powerup = ammo.powerup / 2;
				frag.setRenderTexture(new ResourceLocation("terraria", "textures/entity/projectile/crystal_bullet_shatter.png").toString());
				frags.add(frag);
			}
			// Fragments are first collected in the list and then all spawned through the proxy
			// after the loop.
			frags.forEach(TerrariaCraft.proxy::spawn);
		}
	}
}
