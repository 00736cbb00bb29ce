/*
 * Defines an arrow ammo item that glows, applies BuffsTC.CURSED_INFERNO to living entities it
 * hits, is crafted in batches at a hardmode anvil and sometimes leaves an arrow behind. The
 * constructor fills the inherited sellValue, info and rarity fields. The overridden hooks each
 * receive the EntityGeneralAmmo in flight: onArrowSpawned attaches the light, onCollided applies
 * the buff, and dropAmmo picks what, if anything, drops.
 */
package tk.galdario.terraria.items.ammo.arrows;

import com.galdario.hammercore.api.lighting.ColoredLight;
import com.galdario.hammercore.utils.base.Cast;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateAnvil;
import tk.galdario.terraria.api.entity.IBuffData;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.entity.projectile.EntityGeneralAmmo;
import tk.galdario.terraria.init.BuffsTC;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.items.ammo.ItemTerrariaArrow;

public class ItemCursedArrow extends ItemTerrariaArrow
{
	public ItemCursedArrow()
	{
		func_77655_b("cursed_arrow");
		sellValue = 16;
		info = new AmmoProperty(17f, EnumDamageType.RANGED).setVelocity(4);
		rarity = IRareItem.ItemRarity.ORANGE;
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// One HARDMODE-tier anvil craft turns 150 wooden arrows plus ItemsTC.CURSED_FLAME.stack()
		// into 150 of this arrow.
		c.addAnvilRecipe(stack(150), SuperCraftingPredicateAnvil.EnumAnvilTier.HARDMODE, ItemsTC.WOODEN_ARROW.stack(150), ItemsTC.CURSED_FLAME.stack());
	}
	
	@Override
	public void onArrowSpawned(EntityGeneralAmmo arrow)
	{
		arrow.setLight(ColoredLight.builder().pos(Vec3d.field_186680_a).color(0, .75f, 0, 1).radius(7).build());
	}
	
	@Override
	public void onCollided(EntityGeneralAmmo ammo, RayTraceResult ray, Vec3d collidePos)
	{
		// Only entity hits count: a null ray or a block hit does nothing, and Cast.optionally
		// skips entities that are not EntityLivingBase.
		if(ray != null && ray.field_72313_a == RayTraceResult.Type.ENTITY)
			Cast.optionally(ray.field_72308_g, EntityLivingBase.class).ifPresent(ent ->
			{
				IBuffData d = IBuffData.get(ent);
				// Entities without IBuffData are skipped. The buff is applied for 20 * 7 = 140 at
				// level 0, with ammo.func_85052_h() passed as the source.
				if(d != null)
					d.applyBuffBy(BuffsTC.CURSED_INFERNO, 20 * 7, 0, ammo.func_85052_h());
			});
	}
	
	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		return new ResourceLocation("terraria", "textures/items/arrows/cursed.png");
	}
	
	@Override
	public void dropAmmo(World world, Vec3d position, EntityGeneralAmmo arrow)
	{
		// There are two nested rolls: 1 in 6 that anything drops, then 1 in 3 that it is this
		// arrow. That gives 1/18 for a cursed arrow, 2/18 = 1/9 for a wooden one and 5/6 for
		// nothing.
		if(world.field_73012_v.nextInt(6) == 0)
			if(world.field_73012_v.nextInt(3) == 0)
				arrow.func_145779_a(ItemsTC.CURSED_ARROW, 1);
			else
				arrow.func_145779_a(ItemsTC.WOODEN_ARROW, 1);
	}
}
