/*
 * Defines the plain wooden arrow, with sell value 1, an AmmoProperty of 5 ranged and no overridden
 * hooks. It is the item the other arrows' recipes consume and their dropAmmo hooks hand back.
 */
package tk.galdario.terraria.items.ammo.arrows;

import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.items.ammo.ItemTerrariaArrow;

public class ItemWoodenArrow extends ItemTerrariaArrow
{
	public ItemWoodenArrow()
	{
		func_77655_b("wooden_arrow");
		sellValue = 1;
		info = new AmmoProperty(5f, EnumDamageType.RANGED);
	}
}
