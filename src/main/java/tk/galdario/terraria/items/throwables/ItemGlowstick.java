/*
 * Turns glowsticks into a throwable. A left click spends one glowstick (creative players keep
 * theirs) and spawns a bouncing projectile that does no damage and carries a green light. The
 * IAmmo hooks give that projectile its light when it spawns and decide whether a glowstick item is
 * left behind. produceColoredLight builds the same green light, with a radius that depends on the
 * entity passed in.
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
import tk.galdario.terraria.api.items.ICustomTab;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.api.items.weaponry.AmmoType;
import tk.galdario.terraria.client.render.ProjectileRendering;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.CreativeTabsTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;
import tk.galdario.terraria.utils.server.EntityThrowableShooter;

public class ItemGlowstick extends ItemBaseTC implements ICustomTab, IAmmo, IGlowingItem
{
	/**
	 * Zero damage of the ranged type; getAmmoProperties returns this same instance on every call.
	 */
	AmmoProperty props = new AmmoProperty(0F, EnumDamageType.RANGED);
	
	public ItemGlowstick()
	{
		func_77655_b("glowstick");
		func_77625_d(99);
		sellValue = 2;
		displayUseTime = 15;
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

		// The cooldown reuses displayUseTime (15), so the shown use time and the real delay
		// between throws stay equal.
		pd.cooldown(displayUseTime);
		// thrownStack is taken from swingStack before the creative check below touches swingStack,
		// and the projectile stores it as ammoStack.
		ItemStack thrownStack = swingStack.func_77946_l().func_77979_a(1);

		if(!pd.isCreative())
			swingStack.func_190918_g(1);

		TerrariaCraft.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);

		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.GLOWSTICK);
		ammo.setEffectiveVelocity(0, 3F, 0);

		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), .2F);

		// With Integer.MAX_VALUE bounces the bounce count never ends the flight in practice, so
		// maxAge 6000 is what ends it.
		ammo.maxBounces = Integer.MAX_VALUE;
		ammo.maxAge = 6000;
		ammo.bounceCoeficient = 0.5F;
		ammo.bounceCoeficientY = .45F;
		ammo.ammoStack = thrownStack;
		ammo.ammo = this;
		ammo.gravity = .06F;
		ammo.inflictsDamage = false;
		// With both flags off, the glowstick only lights and bounces and never hurts what it
		// touches.
		ammo.processDamageOnCollission = false;

		TerrariaCraft.proxy.spawn(ammo);
	}
	
	@Override
	public void onSpawned(EntityGeneralAmmo entity)
	{
		entity.setLight(ColoredLight.builder().pos(entity).radius(6F).color(.2F, 1F, .2F).build());
	}
	
	@Override
	public void dropAmmo(World world, Vec3d position, EntityGeneralAmmo entity)
	{
		// Runs only when field_72995_K is false. nextInt(3) returns 0, 1 or 2, so a roll of 0
		// drops one glowstick and 1 or 2 drop nothing, which is one time in three on average.
		if(this instanceof Item && !world.field_72995_K && world.field_73012_v.nextInt(3) == 0)
		{
			EntityItem item = entity.func_145779_a(this, 1);
			item.func_174868_q();
			item.func_174873_u();
			// The three motion fields are zeroed so the dropped item stays where the projectile
			// ended.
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
		return new ResourceLocation("terraria", "textures/entity/projectile/glowstick.png");
	}

	public ColoredLight produceColoredLight(Entity entity, ItemStack stack)
	{
		// The radius is 4F when entity is non-null and func_70090_H returns true, and 6F
		// otherwise; a null entity skips that call and gets 6F.
		return ColoredLight.builder().pos(entity).color(.2F, 1F, .2F).radius(entity != null && entity.func_70090_H() ? 4F : 6F).build();
	}
}
