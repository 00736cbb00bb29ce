/*
 * Iron armor in a normal and an ancient variant; only the normal variant gets an anvil recipe in
 * iron bars, and a full set of either adds 2 defense.
 */
package tk.galdario.terraria.items.armor;

import tk.galdario.terraria.api.crafting.predicate.SuperCraftingPredicateAnvil;
import tk.galdario.terraria.api.enums.EnumArmor;
import tk.galdario.terraria.api.items.IArmor;
import tk.galdario.terraria.api.items.ICraftableItem;
import tk.galdario.terraria.common.data.player.PlayerDataTC;
import tk.galdario.terraria.init.ItemsTC;

public class ItemIronArmor
		extends ItemBaseArmor
		implements IArmor.ISetBonus
{
	public final boolean ancient;
	
	public ItemIronArmor(EnumArmor armorSlot, String armor, boolean ancient)
	{
		// Ancient pieces take a separate material name, so their default set bonus key differs
		// from the normal pieces' key.
		super(armorSlot, armor + (ancient ? "_ancient" : ""));
		this.ancient = ancient;
		// Replaces the name that super set: for "iron" with ancient, super gives
		// "armor/iron_ancient/<slot name>" and this line gives "armor/iron/<slot name>_ancient".
		func_77655_b("armor/" + armor + "/" + armorSlot.getName() + (ancient ? "_ancient" : ""));
		overrideDefense(EnumArmor.HEAD, 2, 1000);
		overrideDefense(EnumArmor.BODY, 3, 800);
		overrideDefense(EnumArmor.LEGS, 2, 600);
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		if(!ancient)
		{
			// A head piece costs 20 bars, a body piece 30, and any other slot 25.
			int amt = armorSlot == EnumArmor.HEAD ? 20 : (armorSlot == EnumArmor.BODY ? 30 : 25);
			c.addAnvilRecipe(stack(), SuperCraftingPredicateAnvil.EnumAnvilTier.ANY, ItemsTC.IRON_BAR.stack(amt));
		}
	}
	
	@Override
	public void onRegistered()
	{
		super.onRegistered();
		setBonusI18n = "setbonus.terraria:defense";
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
