/*
 * Pink-rarity fairy wings with a 135 ft (about 41.1 block) flight budget and 125% horizontal
 * acceleration.
 */
package tk.galdario.terraria.items.artifact.movement.wings;

import tk.galdario.terraria.api.items.IRareItem;

public class ItemFairyWings
		extends ItemTerrariaWings
{
	public ItemFairyWings()
	{
		super("fairy");
		setFtHeight(135F).setHorizontalAcceleration(125);
		rarity = IRareItem.ItemRarity.PINK;
	}
}
