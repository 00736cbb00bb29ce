/*
 * Checks a recipe's alchemy requirement for a player: apply hands a placed-bottle test to the
 * shared isBlockNear cube scan, and getIcons shows the alchemy icon items. With RANGE 4 the scan
 * covers 9 × 9 × 9 = 729 positions around the player. It keeps the interface's default serialize,
 * as it holds no fields to save.
 */
package tk.galdario.terraria.api.crafting.predicate;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import tk.galdario.terraria.api.blocks.BlockMaterial;
import tk.galdario.terraria.api.crafting.SuperCraftingManager;
import tk.galdario.terraria.api.items.ItemMaterial;

/**
 * Met next to a placed bottle, within RANGE blocks. It has no settings, so one instance serves
 * all recipes.
 */
public class SuperCraftingPredicateAlchemicalStation implements SuperCraftingManager.ISuperCraftingPredicate
{
	public static final SuperCraftingPredicateAlchemicalStation INSTANCE = new SuperCraftingPredicateAlchemicalStation();
	
	public static final int RANGE = 4;
	
	@Override
	public NonNullList<ItemStack> getIcons()
	{
		NonNullList<ItemStack> icons = NonNullList.func_191196_a();
		for(Item item : ItemMaterial.ALCHEMY_ICONS.getItem())
			icons.add(new ItemStack(item));
		return icons;
	}
	
	@Override
	public boolean apply(EntityPlayer player)
	{
		// True at the first position whose block the PLACED_BOTTLE material accepts; the state's
		// metadata plays no part.
		return SuperCraftingPredicateBlock.isBlockNear(player, RANGE, state -> BlockMaterial.PLACED_BOTTLE.test(state.func_177230_c()));
	}
}
