/*
 * Gladiator armor with per-slot defense and sell values, and with no recipe or set bonus.
 */
package tk.galdario.terraria.items.armor;

import tk.galdario.terraria.api.enums.EnumArmor;

public class ItemGladiatorArmor
		extends ItemBaseArmor
{
	public ItemGladiatorArmor(EnumArmor armorSlot, String armor)
	{
		super(armorSlot, armor);
		overrideDefense(EnumArmor.HEAD, 2, 4000);
		overrideDefense(EnumArmor.BODY, 3, 3200);
		overrideDefense(EnumArmor.LEGS, 2, 2400);
	}
	
	@Override
	public void onRegistered()
	{
		super.onRegistered();
		// Clearing the default key makes getFullSetBonus return null.
		setBonusI18n = null;
	}
}
