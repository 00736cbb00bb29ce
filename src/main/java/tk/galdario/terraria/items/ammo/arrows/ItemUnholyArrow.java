/*
 * Defines an arrow that pierces a limited number of entities and is crafted from wooden arrows and
 * a worm tooth. It adds no flight or hit behaviour of its own: only the recipe, pierce limit and
 * texture are overridden.
 */
package tk.galdario.terraria.items.ammo.arrows;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateAnvil;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.items.ammo.ItemTerrariaArrow;

public class ItemUnholyArrow extends ItemTerrariaArrow
{
	public ItemUnholyArrow()
	{
		func_77655_b("unholy_arrow");
		sellValue = 8;
		info = new AmmoProperty(12f, EnumDamageType.RANGED).setVelocity(3.4f);
		rarity = IRareItem.ItemRarity.BLUE;
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Five wooden arrows plus one WORM_TOOTH stack make five unholy arrows at any anvil tier.
		// This is the smallest batch among these recipes, against 35, 100 and 150.
		c.addAnvilRecipe(stack(5), SuperCraftingPredicateAnvil.EnumAnvilTier.ANY, ItemsTC.WOODEN_ARROW.stack(5), ItemsTC.WORM_TOOTH.stack());
	}
	
	@Override
	public int getMaxEntityPierceAmount()
	{
		// Caps piercing at 5 entities, compared with the jester's arrow's Integer.MAX_VALUE.
		return 5;
	}
	
	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		return new ResourceLocation("terraria", "textures/items/arrows/unholy.png");
	}
}
