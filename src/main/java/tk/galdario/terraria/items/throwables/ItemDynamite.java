/*
 * Defines a throwable dynamite item whose projectile bounces only a little and explodes when its
 * life runs out. onLeftClick starts the cooldown, splits off one item, sets up and spawns an
 * EntityGeneralAmmo, and registers this item as its ammo handler. onAmmoExpired then sets off two
 * explosions and a sound at the projectile's position. The item has no recipe and shares its
 * tooltip key with the bouncy and sticky variants.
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
import tk.galdario.terraria.api.items.ICustomTab;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.api.items.weaponry.AmmoType;
import tk.galdario.terraria.client.render.ProjectileRendering;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.CreativeTabsTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;
import tk.galdario.terraria.utils.Translator;
import tk.galdario.terraria.utils.server.EntityThrowableShooter;

public class ItemDynamite extends ItemBaseTC implements IAmmo, ICustomTab
{
	/**
	 * Base value 250 with the THROWING type. Its type is passed to both explosions in
	 * onAmmoExpired.
	 */
	public AmmoProperty field_185051_m = new AmmoProperty(250F, EnumDamageType.THROWING);
	
	public ItemDynamite()
	{
		this.func_77655_b("dynamite");
		this.func_77625_d(99);
		this.sellValue = 400;
		// A displayUseTime of 40 is also the cooldown given on each throw.
		this.displayUseTime = 40;
		this.rarity = IRareItem.ItemRarity.BLUE;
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
		// thrownStack is taken before the non-creative branch changes swingStack.
		ItemStack thrownStack = swingStack.func_77946_l().func_77979_a(1);
		
		if(!pd.isCreative())
			swingStack.func_190918_g(1);
		TerrariaCraft.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
		
		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.DYNAMITE);
		// This is set before shooting because the shooter reads ammo.effectiveVelocity. The value
		// 5 is higher than the glowstick's 3.
		ammo.setEffectiveVelocity(0F, 5F, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), 0.2F);
		
		// Bounce count is unlimited, so the fuse is maxAge of 100. The low coefficients, 0.4 and
		// 0.35, keep bounces short.
		ammo.maxBounces = Integer.MAX_VALUE;
		ammo.maxAge = 100;
		ammo.bounceCoeficient = 0.4F;
		ammo.bounceCoeficientY = 0.35F;
		ammo.ammoStack = thrownStack;
		ammo.ammo = this;
		ammo.gravity = 0.06F;
		// Collisions do no damage. All of the harm comes from the explosions in onAmmoExpired.
		ammo.inflictsDamage = false;
		ammo.processDamageOnCollission = false;
		
		TerrariaCraft.proxy.spawn(ammo);
	}
	
	@Override
	public void onAmmoExpired(EntityGeneralAmmo entity)
	{
		// Two explosions at the same point with the same damage and type. The second argument is 4
		// in the first call and 7 in the second, and their three trailing flags are opposite
		// (false, true, true against true, false, false).
		ExplosionAPI.fromProjectile(entity, 4D, entity.getActualDamage(), field_185051_m.type, true, entity.func_174791_d(), false, true, true, 2);
		ExplosionAPI.fromProjectile(entity, 7D, entity.getActualDamage(), field_185051_m.type, true, entity.func_174791_d(), true, false, false, 2);
		
		// A volume of 3 makes this louder than the throw sound, which uses 1.
		TerrariaCraft.playSound(SoundsTC.ITEMS_14_EXPLOSION, entity.field_70170_p, entity.func_174791_d(), 3F, 1F, SoundCategory.PLAYERS);
	}
	
	@Nullable
	@Override
	public AmmoType getAmmoType(ItemStack stack)
	{
		// NONE, so this item returns no ammo type even though it implements IAmmo.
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
		return new ResourceLocation("terraria", "textures/entity/projectile/dynamite.png");
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		// The "dynamite" key is shared with the bouncy and sticky variants.
		tooltip.add(Translator.tooltip("dynamite"));
	}
}
