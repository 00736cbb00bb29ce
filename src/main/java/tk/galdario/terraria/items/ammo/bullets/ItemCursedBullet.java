/*
 * Defines a bullet that applies the CURSED_INFERNO buff to living entities it hits. The
 * constructor sets stats and addRecipes registers an anvil craft. onCollided does nothing for
 * block hits or a null ray.
 */
package tk.galdario.terraria.items.ammo.bullets;

import com.galdario.hammercore.utils.base.Cast;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateAnvil;
import tk.galdario.terraria.api.entity.IBuffData;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.items.ammo.ItemTerrariaBullet;

public class ItemCursedBullet extends ItemTerrariaBullet
{
	public ItemCursedBullet()
	{
		func_77655_b("cursed_bullet");
		// Ranged damage 12, the highest among these bullets, at velocity 5 with one extra update.
		info = new AmmoProperty(12, EnumDamageType.RANGED).setVelocity(5).setExtraUpdates(1);
		sellValue = 6;
		rarity = IRareItem.ItemRarity.ORANGE;
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// 150 musket balls and one cursed flame make 150 bullets at a hardmode anvil.
		c.addAnvilRecipe(stack(150), SuperCraftingPredicateAnvil.EnumAnvilTier.HARDMODE, ItemsTC.MUSKET_BALL.stack(150), ItemsTC.CURSED_FLAME.stack());
	}

	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		return new ResourceLocation("terraria", "textures/entity/projectile/cursed_bullet.png");
	}

	@Override
	public void onCollided(EntityGeneralAmmo ammo, RayTraceResult ray, Vec3d collidePos)
	{
		if(ray != null && ray.field_72313_a == RayTraceResult.Type.ENTITY)
			Cast.optionally(ray.field_72308_g, EntityLivingBase.class).ifPresent(ent ->
			{
				IBuffData d = IBuffData.get(ent);
				if(d != null)
					d.applyBuffBy(BuffsTC.CURSED_INFERNO, 140, 0, ammo.func_85052_h());
			});
	}
}
