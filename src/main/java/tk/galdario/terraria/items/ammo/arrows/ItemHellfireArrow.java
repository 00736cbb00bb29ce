/*
 * Defines an arrow that starts an explosion where it collides and is crafted in batches at any
 * anvil. onArrowSpawned and dropAmmo are overridden with empty bodies. As a result this arrow sets
 * up nothing on spawn and never drops an arrow back, and all its effect is in onCollided.
 */
package tk.galdario.terraria.items.ammo.arrows;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateAnvil;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.explosion.ExplosionAPI;
import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.items.ammo.ItemTerrariaArrow;

public class ItemHellfireArrow extends ItemTerrariaArrow
{
	public ItemHellfireArrow()
	{
		func_77655_b("hellfire_arrow");
		sellValue = 20;
		info = new AmmoProperty(13f, EnumDamageType.RANGED).setVelocity(6.5f);
		rarity = IRareItem.ItemRarity.GREEN;
	}
	
	@Override
	public void onArrowSpawned(EntityGeneralAmmo arrow)
	{
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// 100 wooden arrows plus one HELLSTONE_BAR stack give 100 hellfire arrows at any anvil
		// tier.
		c.addAnvilRecipe(stack(100), SuperCraftingPredicateAnvil.EnumAnvilTier.ANY, ItemsTC.WOODEN_ARROW.stack(100), ItemsTC.HELLSTONE_BAR.stack());
	}
	
	@Override
	public void onCollided(EntityGeneralAmmo ammo, RayTraceResult ray, Vec3d collidePos)
	{
		// Clears inflictsDamage on every collision, block or entity alike, before the explosion is
		// started; ray is never checked here.
		ammo.inflictsDamage = false;
		
		System.out.println(ammo.powerup);
		
		// Passes 1.5, the arrow's current getActualDamage() and this item's damage type to the
		// explosion, together with collidePos as the location.
		ExplosionAPI.fromProjectile(ammo, 1.5D, ammo.getActualDamage(), info.type, false, collidePos, true, false, true, -1);
	}
	
	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		return new ResourceLocation("terraria", "textures/items/arrows/hellfire.png");
	}
	
	@Override
	public void dropAmmo(World world, Vec3d position, EntityGeneralAmmo arrow)
	{
	}
}
