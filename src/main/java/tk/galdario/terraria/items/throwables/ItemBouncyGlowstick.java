/*
 * Defines a throwable pink glowstick item that launches a lit, long-lived bouncing projectile on
 * left click. onLeftClick puts a cooldown on the player, takes one item from the swung stack and
 * builds an EntityGeneralAmmo with its physics fields, then spawns it. Through the IAmmo callbacks
 * the projectile gets a coloured light when spawned and may return an item when it drops.
 * produceColoredLight gives the same light colour while the item is held or lying as an item.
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

public class ItemBouncyGlowstick extends ItemBaseTC implements ICustomTab, IAmmo, IGlowingItem
{
	/**
	 * Zero value with the RANGED damage type. getAmmoProperties returns this same instance on
	 * every call.
	 */
	AmmoProperty props = new AmmoProperty(0F, EnumDamageType.RANGED);
	
	public ItemBouncyGlowstick()
	{
		// displayUseTime is both the value shown to players and the cooldown length that
		// onLeftClick applies.
		this.func_77655_b("bouncy_glowstick");
		this.func_77625_d(99);
		this.sellValue = 2;
		this.displayUseTime = 15;
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// The first argument is this item's own stack(5), so five glowsticks and a pink gel stack
		// give five bouncy glowsticks.
		c.addHandRecipe(stack(5), ItemsTC.GLOWSTICK.stack(5), ItemsTC.PINK_GEL.stack());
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
		// The cooldown is set before anything else, so a throw always starts it, even in creative.
		pd.cooldown(displayUseTime);
		// thrownStack is taken before the non-creative branch changes swingStack, so what the
		// projectile carries does not depend on that branch.
		ItemStack thrownStack = swingStack.func_77946_l().func_77979_a(1);
		
		if(!pd.isCreative())
			swingStack.func_190918_g(1);
		TerrariaCraft.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
		
		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.GLOWSTICK_BOUNCY);
		// This must come before the shoot call, which reads ammo.effectiveVelocity.
		ammo.setEffectiveVelocity(0F, 3F, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), 0.2F);
		
		// With Integer.MAX_VALUE the bounce count is never the limit, so maxAge of 6000 bounds the
		// projectile's life. That is sixty times the 100 that the dynamite items use.
		ammo.maxBounces = Integer.MAX_VALUE;
		ammo.maxAge = 6000;
		ammo.bounceCoeficient = 0.8571F;
		ammo.bounceCoeficientY = 0.8071F;
		ammo.ammoStack = thrownStack;
		ammo.ammo = this;
		ammo.gravity = 0.06F;
		// Both damage flags are off, so the glowstick is only a light source and does no harm.
		ammo.inflictsDamage = false;
		ammo.processDamageOnCollission = false;
		
		// Spawning comes last so that every field above is set before the entity is handed off.
		TerrariaCraft.proxy.spawn(ammo);
	}
	
	@Override
	public void onSpawned(EntityGeneralAmmo entityGeneralAmmo)
	{
		// The spawned projectile always gets radius 6. produceColoredLight instead drops to 4
		// under its entity condition.
		entityGeneralAmmo.setLight(ColoredLight.builder().pos(entityGeneralAmmo).radius(6F).color(0xFF65C9, false).build());
	}
	
	@Override
	public void dropAmmo(World world, Vec3d position, EntityGeneralAmmo ammo)
	{
		// nextInt(3) returns 0, 1 or 2, so when the other checks pass the item comes back with a
		// one-in-three chance.
		if(this instanceof Item && !world.field_72995_K && world.field_73012_v.nextInt(3) == 0)
		{
			EntityItem item = ammo.func_145779_a(this, 1);
			item.func_174868_q();
			item.func_174873_u();
			// All three fields of the dropped entity are set to zero, so it does not keep any
			// value left from ammo.
			item.field_70159_w = 0;
			item.field_70181_x = 0;
			item.field_70179_y = 0;
		}
	}
	
	@Nullable
	@Override
	public AmmoType getAmmoType(ItemStack stack)
	{
		return AmmoType.NONE;
	}
	
	@Nullable
	@Override
	public AmmoProperty getAmmoProperties()
	{
		return props;
	}
	
	@Nullable
	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		return new ResourceLocation("terraria", "textures/entity/projectile/glowstick_bouncy.png");
	}
	
	@Override
	public ColoredLight produceColoredLight(Entity entity, ItemStack stack)
	{
		// The radius is 4 only when entity is non-null and func_70090_H returns true. A null
		// entity gets 6, the same as the projectile.
		return ColoredLight.builder().pos(entity).color(0xFF65C9, false).radius(entity != null && entity.func_70090_H() ? 4F : 6F).build();
	}
}
