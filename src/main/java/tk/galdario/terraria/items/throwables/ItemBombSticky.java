/*
 * Sticky variant of the throwable bomb, crafted by hand from a bomb and gel. A left-click spends
 * one item and spawns an EntityGeneralAmmo with the sticky renderer, zero bounce factors and
 * isSticky set. When the projectile expires, onAmmoExpired fires two explosions at its position
 * and plays an explosion sound. Unlike ItemBomb and ItemBombBouncy, this class sets the sticky
 * flag. The AmmoProperty field gives the damage type for both blasts and is the object
 * getAmmoProperties returns.
 */
package tk.galdario.terraria.items.throwables;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.terraria.TerrariaCraft;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.explosion.ExplosionAPI;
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
import tk.galdario.terraria.utils.Translator;
import tk.galdario.terraria.utils.server.EntityThrowableShooter;

public class ItemBombSticky
		extends ItemBaseTC
		implements IAmmo, ICustomTab
{
	/**
	 * Per-item property; onAmmoExpired passes its type into each explosion.
	 */
	public AmmoProperty	field_185051_m	= new AmmoProperty(100F, EnumDamageType.THROWING);
	
	public ItemBombSticky()
	{
		func_77655_b("bomb_sticky");
		this.func_77625_d(99);
		sellValue = 60;
		// Also used as the throw cooldown in onLeftClick, 25 as for the other bombs.
		this.displayUseTime = 25;
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Hand recipe of one BOMB plus one GEL, where the bouncy bomb uses PINK_GEL instead.
		c.addHandRecipe(stack(), ItemsTC.BOMB.stack(), ItemsTC.GEL.stack());
	}
	
	@Override
	public CreativeTabs getTab()
	{
		return CreativeTabsTC.TAB_WEAPONS;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		pd.cooldown(displayUseTime);
		// Computed before the held stack is reduced, so the entity's ammoStack reflects the stack
		// as held at the click.
		ItemStack thrownStack = swingStack.func_77946_l().func_77979_a(1);
		// Only players not reported as creative by PlayerDataTC lose an item.
		if(!pd.isCreative())
			swingStack.func_190918_g(1);
		TerrariaCraft.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1, 1, SoundCategory.PLAYERS);
		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.BOMB_STICKY);
		// Set first because shootNoThrowerVelocity reads the speed back from effectiveVelocity.
		ammo.setEffectiveVelocity(0, 5, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0);
		// Moves the spawn point by .2 relative to the player once the shot is aimed.
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), .2f);
		ammo.maxBounces = Integer.MAX_VALUE;
		// Expiry at age 60 ends the flight, since bounces are unlimited.
		ammo.maxAge = 60;
		// Both bounce factors are zero here, against 0.5/0.45 for ItemBomb and 0.8571/0.8071 for
		// the bouncy bomb.
		ammo.bounceCoeficient = 0;
		ammo.bounceCoeficientY = 0;
		// This is the only one of the three bombs that sets isSticky.
		ammo.isSticky = true;
		ammo.ammoStack = thrownStack;
		// Points the projectile at this item, so this class's onAmmoExpired produces the blast.
		ammo.ammo = this;
		ammo.gravity = 0.04f;
		ammo.inflictsDamage = false;
		// Contact damage is disabled, so the explosion below is the only damage this class deals.
		ammo.processDamageOnCollission = false;
		TerrariaCraft.proxy.spawn(ammo);
	}
	
	@Override
	public void onAmmoExpired(EntityGeneralAmmo ammo)
	{
		// Radius 2 and radius 5 blasts at one point with equal damage and type; their three
		// boolean options are inverted between the two calls.
		ExplosionAPI.fromProjectile(ammo, 2D, ammo.getActualDamage(), field_185051_m.type, true, ammo.func_174791_d(), false, true, true, 0);
		ExplosionAPI.fromProjectile(ammo, 5D, ammo.getActualDamage(), field_185051_m.type, true, ammo.func_174791_d(), true, false, false, 0);
		TerrariaCraft.playSound(SoundsTC.ITEMS_14_EXPLOSION, ammo.field_70170_p, ammo.func_174791_d(), 3F, 1F, SoundCategory.PLAYERS);
	}
	
	@Override
	@Nullable
	public AmmoType getAmmoType(ItemStack stack)
	{
		// Returns NONE for every stack.
		return AmmoType.NONE;
	}
	
	@Override
	@Nullable
	public AmmoProperty getAmmoProperties()
	{
		return field_185051_m;
	}
	
	@Override
	@Nullable
	public ResourceLocation getTexture(ItemStack stack)
	{
		// Shares the plain bomb texture path with the other two variants.
		return new ResourceLocation("terraria", "textures/entity/projectile/bomb.png");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		// Shows the same "bomb" tooltip text as the other two bombs.
		tooltip.add(Translator.tooltip("bomb"));
	}
}
