/*
 * Turns a swing of the held stack into a thrown shuriken projectile. onLeftClick starts the
 * cooldown, launches an EntityGeneralAmmo that carries a one-item stack and points back at this
 * item, and later relies on dropAmmo to possibly return an item. The properties and texture
 * methods feed that projectile.
 */
package tk.galdario.terraria.items.throwables;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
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
import tk.galdario.terraria.api.items.IWeapon;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.api.items.weaponry.AmmoType;
import tk.galdario.terraria.client.render.ProjectileRendering;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.CreativeTabsTC;
import tk.galdario.terraria.init.SoundsTC;
import tk.galdario.terraria.items.base.ItemBaseTC;
import tk.galdario.terraria.utils.server.EntityThrowableShooter;

public class ItemShuriken extends ItemBaseTC implements IAmmo, ICustomTab, IWeapon
{
	/**
	 * getAmmoProperties hands out this one public instance, so all shurikens share it.
	 */
	public AmmoProperty field_185051_m = new AmmoProperty(10F, EnumDamageType.THROWING);
	
	{
		func_77655_b("shuriken");
		func_77625_d(999);
		sellValue = 3;
		displayUseTime = 15;
	}
	
	@Override
	public CreativeTabs getTab()
	{
		return CreativeTabsTC.TAB_WEAPONS;
	}
	
	@Override
	public float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		// Fixed at 0.04 whatever the stack or the player data.
		return .04F;
	}

	@Override
	public int getBaseUseTime()
	{
		// Kept apart from displayUseTime, although both are 15, so the two can drift if only one
		// is edited.
		return 15;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		pd.cooldown(displayUseTime);
		// thrownStack is taken before swingStack goes through func_190918_g, and creative players
		// never reach that call.
		ItemStack thrownStack = swingStack.func_77946_l().func_77979_a(1);

		if (!pd.isCreative())
			swingStack.func_190918_g(1);

		TerrariaCraft.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);

		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.SHURIKEN);
		// A middle component of 9 is passed to the shooter through ammo.effectiveVelocity on the
		// next line, so this call must come first.
		ammo.setEffectiveVelocity(0, 9, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0F);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), .2F);
		ammo.maxBounces = 0;
		ammo.maxAge = 60;
		ammo.ammoStack = thrownStack;
		ammo.ammo = this;
		ammo.gravity = 0.055F;
		ammo.inflictsDamage = true;
		TerrariaCraft.proxy.spawn(ammo);
	}

	@Override
	public void dropAmmo(World world, Vec3d position, EntityGeneralAmmo entity)
	{
		// The coin flip on world.field_73012_v gives one shuriken back about half the time, and
		// only when world.field_72995_K is false.
		if (this instanceof Item && !world.field_72995_K && world.field_73012_v.nextBoolean())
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
		// Never null here despite the annotation: the method always returns AmmoType.NONE.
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
		// A new ResourceLocation is created on every call rather than cached.
		return new ResourceLocation("terraria", "textures/entity/projectile/shuriken.png");
	}
}
