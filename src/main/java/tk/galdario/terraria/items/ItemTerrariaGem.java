package tk.galdario.terraria.items;

import tk.galdario.terraria.api.items.IRareItem;

/**
 * A gem, as its BlockGemOre drops it. The ore is named "ore/" plus gemName.
 */
public class ItemTerrariaGem extends ItemMultiMaterial
{
	public final String gemName;
	
	public ItemTerrariaGem(String gemName, IRareItem.ItemRarity rarity)
	{
		super(gemName, rarity);
		this.gemName = gemName;
	}
}
