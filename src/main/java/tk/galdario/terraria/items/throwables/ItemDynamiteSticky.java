/*
 * Defines a sticky dynamite variant that is crafted from dynamite and gel. On left click it throws
 * a projectile that does not bounce and is flagged as sticky. When the projectile expires,
 * onAmmoExpired sets off the two explosions and the sound shared by every dynamite item. Apart
 * from the physics fields, its recipe and its renderer, each method matches the plain and bouncy
 * variants.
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
import tk.galdario.terraria.api.items.IRareItem;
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

public class ItemDynamiteSticky extends ItemBaseTC implements IAmmo, ICustomTab
{
	/**
	 * THROWING with a value of 250, the same as the other dynamite items. Its type feeds both
	 * explosion calls.
	 */
	public AmmoProperty field_185051_m = new AmmoProperty(250F, EnumDamageType.THROWING);
	
	public ItemDynamiteSticky()
	{
		this.func_77655_b("dynamite_sticky");
		this.func_77625_d(99);
		this.sellValue = 400;
		// 40 here is also the cooldown used in onLeftClick.
		this.displayUseTime = 40;
		this.rarity = IRareItem.ItemRarity.BLUE;
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// One dynamite and one gel stack make one sticky dynamite. Bouncy dynamite uses pink gel
		// instead.
		c.addHandRecipe(stack(), ItemsTC.DYNAMITE.stack(), ItemsTC.GEL.stack());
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
		// The cooldown is applied before the creative check.
		pd.cooldown(displayUseTime);
		// thrownStack is taken before the non-creative branch alters swingStack.
		ItemStack thrownStack = swingStack.func_77946_l().func_77979_a(1);
		
		if(!pd.isCreative())
			swingStack.func_190918_g(1);
		TerrariaCraft.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
		
		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.DYNAMITE_STICKY);
		// setEffectiveVelocity has to come before shootNoThrowerVelocity, which reads
		// ammo.effectiveVelocity.
		ammo.setEffectiveVelocity(0F, 5F, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), 0.2F);
		
		ammo.maxBounces = Integer.MAX_VALUE;
		// maxBounces is still unlimited, so maxAge of 100 decides when the dynamite expires.
		ammo.maxAge = 100;
		// Both coefficients are zero, unlike the bouncy variant's 0.8571 and 0.8071, and isSticky
		// is set only in this variant.
		ammo.bounceCoeficient = 0F;
		ammo.bounceCoeficientY = 0F;
		ammo.isSticky = true;
		ammo.ammoStack = thrownStack;
		ammo.ammo = this;
		ammo.gravity = 0.06F;
		ammo.inflictsDamage = false;
		// Impacts do no damage. Damage comes only from the explosions in onAmmoExpired.
		ammo.processDamageOnCollission = false;
		
		TerrariaCraft.proxy.spawn(ammo);
	}
	
	@Override
	public void onAmmoExpired(EntityGeneralAmmo entity)
	{
		// Each dynamite variant uses the same explosion pair, so changing it here does not change
		// the others.
		ExplosionAPI.fromProjectile(entity, 4D, entity.getActualDamage(), field_185051_m.type, true, entity.func_174791_d(), false, true, true, 2);
		ExplosionAPI.fromProjectile(entity, 7D, entity.getActualDamage(), field_185051_m.type, true, entity.func_174791_d(), true, false, false, 2);
		
		TerrariaCraft.playSound(SoundsTC.ITEMS_14_EXPLOSION, entity.field_70170_p, entity.func_174791_d(), 3F, 1F, SoundCategory.PLAYERS);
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
		return field_185051_m;
	}
	
	@Nullable
	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		// Shares dynamite.png. The DYNAMITE_STICKY renderer provides the difference.
		return new ResourceLocation("terraria", "textures/entity/projectile/dynamite.png");
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		// Uses the shared "dynamite" tooltip key.
		tooltip.add(Translator.tooltip("dynamite"));
	}
}
