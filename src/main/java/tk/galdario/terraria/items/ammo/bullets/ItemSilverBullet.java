/*
 * Defines a bullet with damage 9 and velocity 4.5, crafted at an anvil. Unlike the special
 * bullets, it adds no spawn, collision or particle behaviour.
 */
package tk.galdario.terraria.items.ammo.bullets;

import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateAnvil;
import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.init.ItemsTC;
import tk.galdario.terraria.items.ammo.ItemTerrariaBullet;

public class ItemSilverBullet extends ItemTerrariaBullet
{
	public ItemSilverBullet()
	{
		func_77655_b("silver_bullet");
		info = new AmmoProperty(9, EnumDamageType.RANGED).setVelocity(4.5F);
		sellValue = 3;
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Seventy musket balls and one silver bar give seventy bullets at any anvil tier.
		c.addAnvilRecipe(stack(70), SuperCraftingPredicateAnvil.EnumAnvilTier.ANY, ItemsTC.MUSKET_BALL.stack(70), ItemsTC.SILVER_BAR.stack());
	}
}
