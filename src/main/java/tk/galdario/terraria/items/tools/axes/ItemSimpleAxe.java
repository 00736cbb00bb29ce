/*
 * Configurable axe whose use time, damage, tool speed and axe power all come from constructor
 * arguments, with rarity WHITE until changed through the chainable rarity setter.
 */
package tk.galdario.terraria.items.tools.axes;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.items.tools.ItemTerrariaAxe;

public class ItemSimpleAxe extends ItemTerrariaAxe implements IRareItem
{
	IRareItem.ItemRarity rarity = IRareItem.ItemRarity.WHITE;
	
	public ItemSimpleAxe(String material, int useTime, float attackDamage, float toolSpeed, float axePower)
	{
		super(2, material);
		this.useTime = useTime;
		this.attackDmg = attackDamage;
		this.toolSpeed = toolSpeed;
		this.axePower = axePower;
	}
	
	/**
	 * Returns this so the call can be chained directly onto the constructor when the item is
	 * created.
	 */
	public ItemSimpleAxe rarity(IRareItem.ItemRarity rarity)
	{
		this.rarity = rarity;
		return this;
	}
	
	@Override
	public ItemRarity getRarity()
	{
		return rarity;
	}
}
