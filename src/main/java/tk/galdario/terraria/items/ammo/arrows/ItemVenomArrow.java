/*
 * Defines a hardmode arrow that applies BuffsTC.VENOM to living targets on collision. Unlike the
 * cursed and flaming arrows, it overrides no light, tick or drop hooks. Its collision hook tests
 * only whether the hit entity is an EntityLivingBase.
 */
package tk.galdario.terraria.items.ammo.arrows;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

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

public class ItemVenomArrow extends ItemTerrariaArrow
{
	public ItemVenomArrow()
	{
		func_77655_b("venom_arrow");
		sellValue = 18;
		rarity = IRareItem.ItemRarity.ORANGE;
		info = new AmmoProperty(17f, EnumDamageType.RANGED);
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// 35 wooden arrows plus one VIAL_OF_VENOM stack yield 35 venom arrows, and only at a
		// HARDMODE anvil.
		c.addAnvilRecipe(stack(35), SuperCraftingPredicateAnvil.EnumAnvilTier.HARDMODE, ItemsTC.WOODEN_ARROW.stack(35), ItemsTC.VIAL_OF_VENOM.stack());
	}
	
	@Override
	public void onCollided(EntityGeneralAmmo ammo, RayTraceResult ray, Vec3d collidePos)
	{
		// instanceof is false when field_72308_g is null, so such hits apply nothing.
		if(ray.field_72308_g instanceof EntityLivingBase)
		{
			EntityLivingBase l = (EntityLivingBase) ray.field_72308_g;
			// Venom is applied for 200 at level 0 with ammo.func_85052_h() as the source, longer
			// than the cursed arrow's 140.
			IBuffData.get(l).applyBuffBy(BuffsTC.VENOM, 200, 0, ammo.func_85052_h());
		}
	}
	
	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		return new ResourceLocation("terraria", "textures/items/arrows/venom.png");
	}
}
