/*
 * Makes a thrown light source: a swing launches a projectile that sticks where it lands, does no
 * damage and glows blue. onLeftClick configures the EntityGeneralAmmo, onSpawned gives it a light
 * once it exists, and dropAmmo may return one item. produceColoredLight supplies the glow the item
 * gives off as IGlowingItem.
 */
package tk.galdario.terraria.items.throwables;

import com.galdario.hammercore.api.lighting.ColoredLight;
import com.galdario.hammercore.api.lighting.impl.IGlowingItem;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.IAmmo;
import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.api.items.ICustomTab;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.api.items.weaponry.AmmoType;
import tk.galdario.terraria.client.render.ProjectileRendering;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.CreativeTabsTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;
import tk.galdario.terraria.utils.server.EntityThrowableShooter;

public class ItemStickyGlowstick extends ItemBaseTC implements ICustomTab, IAmmo, IGlowingItem
{
	/**
	 * Built with 0F and RANGED, and package-private, unlike the throwing weapons' public
	 * properties field.
	 */
	AmmoProperty props = new AmmoProperty(0F, EnumDamageType.RANGED);
	
	{
		func_77655_b("sticky_glowstick");
		// Capped at 99 per stack, where the knives and shurikens use 999.
		func_77625_d(99);
		sellValue = 4;
		displayUseTime = 15;
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Gives 5 sticky glowsticks for 5 glowsticks plus ItemsTC.GEL.stack().
		c.addHandRecipe(stack(5), ItemsTC.GLOWSTICK.stack(5), ItemsTC.GEL.stack());
	}
	
	@Override
	public CreativeTabs getTab()
	{
		return CreativeTabsTC.TAB_ITEMS;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		pd.cooldown(displayUseTime);
		ItemStack thrownStack = swingStack.func_77946_l().func_77979_a(1);

		if (!pd.isCreative())
			swingStack.func_190918_g(1);

		TerrariaCraft.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);

		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.GLOWSTICK_STICKY);
		// A middle component of 3, far below the knives' 10 to 12, so the throw is slow and the
		// 0.06 gravity pulls it down sooner.
		ammo.setEffectiveVelocity(0, 3, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0F);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), .2F);
		// With unlimited bounces, zero bounce coefficients and isSticky set, the projectile is not
		// ended by a hit and comes to rest where it touches.
		ammo.maxBounces = Integer.MAX_VALUE;
		// 100 * 60 gives a maxAge of 6000, a hundred times the knives' 60, so the glowstick stays
		// much longer.
		ammo.maxAge = 100 * 60;
		ammo.bounceCoeficient = 0F;
		ammo.bounceCoeficientY = 0F;
		ammo.isSticky = true;
		ammo.ammoStack = thrownStack;
		ammo.ammo = this;
		ammo.gravity = 0.06F;
		ammo.inflictsDamage = false;
		// Both flags are off, so a hit runs no damage step, which fits the 0F in props.
		ammo.processDamageOnCollission = false;
		TerrariaCraft.proxy.spawn(ammo);
	}
	
	@Override
	public void onSpawned(EntityGeneralAmmo entity)
	{
		// Sets the same 0x0097FF light with radius 6 that produceColoredLight gives outside water,
		// attached to the entity once it has spawned.
		entity.setLight(ColoredLight.builder().pos(entity).radius(6).color(0x0097FF, false).build());
	}

	@Override
	public void dropAmmo(World world, Vec3d position, EntityGeneralAmmo entity)
	{
		// nextInt(3) == 0 holds for one value in three, so about a third of glowsticks drop back,
		// and only when world.field_72995_K is false.
		if (this instanceof Item && !world.field_72995_K && world.field_73012_v.nextInt(3) == 0)
		{
			EntityItem item = entity.func_145779_a(this, 1);
			item.func_174868_q();
			item.func_174873_u();
			item.field_70159_w = item.field_70181_x = item.field_70179_y = 0;
		}
	}

	@Override
	@Nullable
	public AmmoType getAmmoType(ItemStack stack)
	{
		return AmmoType.NONE;
	}

	@Override
	@Nullable
	public AmmoProperty getAmmoProperties()
	{
		return props;
	}

	@Override
	@Nullable
	public ResourceLocation getTexture(ItemStack stack)
	{
		return new ResourceLocation("terraria", "textures/entity/projectile/glowstick_sticky.png");
	}

	@Override
	public ColoredLight produceColoredLight(Entity entity, ItemStack stack)
	{
		// The radius drops to 4 only for a non-null entity whose func_70090_H is true. A null
		// entity falls through to 6 instead of throwing.
		return ColoredLight.builder().pos(entity).color(0x0097FF, false).radius(entity != null && entity.func_70090_H() ? 4 : 6).build();
	}
}
