/*
 * Defines a bullet ammo item with a green glow and a sparkle trail. The constructor sets its
 * stats, price and rarity, and addRecipes registers an anvil craft. onBulletSpawned gives each
 * fired bullet a coloured light and a minimum enemy-following strength. onClientUpdate spawns
 * particles along the bullet on each client update.
 */
package tk.galdario.terraria.items.ammo.bullets;

import com.galdario.hammercore.api.lighting.ColoredLight;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateAnvil;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.client.fx.ParticleSparkle;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.items.ammo.ItemTerrariaBullet;

public class ItemChlorophyteBullet extends ItemTerrariaBullet
{
	public ItemChlorophyteBullet()
	{
		func_77655_b("chlorophyte_bullet");
		// Ranged damage 10 at velocity 5 with 2 extra updates, one more than the cursed bullet and
		// two more than the crystal bullet.
		info = new AmmoProperty(10, EnumDamageType.RANGED).setVelocity(5).setExtraUpdates(2);
		sellValue = 10;
		rarity = IRareItem.ItemRarity.LIME;
	}

	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		return new ResourceLocation("terraria", "textures/entity/projectile/chlorophyte_bullet.png");
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Seventy musket balls plus one chlorophyte bar give seventy bullets, and only at a
		// hardmode-tier anvil.
		c.addAnvilRecipe(stack(70), SuperCraftingPredicateAnvil.EnumAnvilTier.HARDMODE, ItemsTC.MUSKET_BALL.stack(70), ItemsTC.CHLOROPHYTE_BAR.stack());
	}

	@Override
	public void onBulletSpawned(EntityGeneralAmmo bullet)
	{
		bullet.setLight(ColoredLight.builder().pos(Vec3d.field_186680_a).color(0x9BFF00, false).radius(8).build());
		// Math.max can only raise the strength: a bullet already at 0.8 keeps 0.8, while one at 0
		// is lifted to 0.6.
		bullet.followEnemyStrength = Math.max(bullet.followEnemyStrength, 0.6F);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void onClientUpdate(EntityGeneralAmmo entity)
	{
		ThreadLocalRandom rng = ThreadLocalRandom.current();

		// Thirty sparkles per update; x and z are jittered by the difference of two Gaussians
		// divided by 32, a spread centred on zero.
		for(int i = 0; i < 30; ++i)
		{
			Vec3d pos = entity.func_174824_e(i / 8F).func_178786_a((rng.nextGaussian() - rng.nextGaussian()) / 32, entity.func_70047_e(),
					(rng.nextGaussian() - rng.nextGaussian()) / 32);

			ParticleSparkle fx = new ParticleSparkle(entity.field_70170_p, pos, new Vec3i(155, 255, 0));
			fx.field_70547_e = 20;
			// Only i = 9, 19 and 29 satisfy (1 + i) % 10 == 0, so three of the thirty particles
			// emit light of strength 8 and the rest emit none.
			fx.lightStrength = (1 + i) % 10 == 0 ? 8F : 0F;
			fx.setScale(.5F);
			fx.spawn();
		}
	}
}
