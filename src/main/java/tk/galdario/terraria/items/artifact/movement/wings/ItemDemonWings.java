/*
 * Pink-rarity demon wings with a 106 ft (about 32.3 block) flight budget and 108% horizontal
 * acceleration.
 */
package tk.galdario.terraria.items.artifact.movement.wings;

import tk.galdario.terraria.api.items.IRareItem;

public class ItemDemonWings
		extends ItemTerrariaWings
{
	public ItemDemonWings()
	{
		super("demon");
		setFtHeight(106F).setHorizontalAcceleration(108);
		rarity = IRareItem.ItemRarity.PINK;
	}
}
