/*
 * Defines a slower bullet that can bounce once and pierce entities. The constructor sets its stats
 * and addRecipes registers an anvil craft. onBulletSpawned sets the bounce limit on each fired
 * bullet, and getMaxEntityPierceAmount reports the pierce count.
 */
package tk.galdario.terraria.items.ammo.bullets;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateAnvil;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.items.ammo.ItemTerrariaBullet;

public class ItemMeteorShot extends ItemTerrariaBullet
{
	public ItemMeteorShot()
	{
		func_77655_b("meteor_shot");
		// Velocity 3 is the lowest of these bullets, offset by one extra update.
		info = new AmmoProperty(9, EnumDamageType.RANGED).setVelocity(3).setExtraUpdates(1);
		sellValue = 1;
		rarity = IRareItem.ItemRarity.BLUE;
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Any anvil tier is accepted, unlike the hardmode bullets.
		c.addAnvilRecipe(stack(70), SuperCraftingPredicateAnvil.EnumAnvilTier.ANY, ItemsTC.MUSKET_BALL.stack(70), ItemsTC.METEORITE_BAR.stack());
	}

	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		return new ResourceLocation("terraria", "textures/entity/projectile/meteor_shot.png");
	}

	@Override
	public void onBulletSpawned(EntityGeneralAmmo bullet)
	{
		bullet.maxBounces = 1;
	}

	@Override
	public int getMaxEntityPierceAmount()
	{
		// Fixed at 2, whatever the stack.
		return 2;
	}
}
