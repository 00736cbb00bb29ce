/*
 * Copper armor: each slot gets its own defense and sell value, crafts from copper bars at any
 * anvil tier, and as a full set adds 2 defense through applyTicking.
 */
package tk.galdario.terraria.items.armor;

import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateAnvil;
import tk.galdario.terraria.api.enums.EnumArmor;
import tk.galdario.terraria.api.items.IArmor;
import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.ItemsTC;

public class ItemCopperArmor
		extends ItemBaseArmor
		implements IArmor.ISetBonus
{
	public ItemCopperArmor(EnumArmor armorSlot, String armor)
	{
		super(armorSlot, armor);
		overrideDefense(EnumArmor.HEAD, 1, 250);
		overrideDefense(EnumArmor.BODY, 2, 200);
		overrideDefense(EnumArmor.LEGS, 1, 150);
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// A head piece costs 15 bars, a body piece 25, and any other slot 20.
		int amt = armorSlot == EnumArmor.HEAD ? 15 : (armorSlot == EnumArmor.BODY ? 25 : 20);
		c.addAnvilRecipe(stack(), SuperCraftingPredicateAnvil.EnumAnvilTier.ANY, ItemsTC.COPPER_BAR.stack(amt));
	}
	
	@Override
	public void onRegistered()
	{
		super.onRegistered();
		setBonusI18n = "setbonus.terraria:defense";
		// The 2 is both the number shown in the tooltip and the defense that applyTicking adds.
		setBonusData = new Object[] { 2 };
	}
	
	/**
	 * The full set adds the defence its set bonus text names.
	 */
	@Override
	public void applyTicking(PlayerDataTC data)
	{
		// The cast unboxes setBonusData[0], so that entry must hold an Integer.
		data.health().defense += (int) setBonusData[0];
	}
}
