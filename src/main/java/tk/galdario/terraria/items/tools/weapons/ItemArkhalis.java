/*
 * Auto-use sword with 20 damage, use time 25 and green rarity. It overrides onLeftClickTick60 with
 * an empty body and no super call, so that parent hook does nothing for this item.
 */
package tk.galdario.terraria.items.tools.weapons;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.items.IAutoUseItem;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.items.tools.ItemTerrariaSword;

public class ItemArkhalis
		extends ItemTerrariaSword
		implements IAutoUseItem
{
	public ItemArkhalis()
	{
		super(20, "arkhalis");
		this.useTime = 25;
		this.rarity = IRareItem.ItemRarity.GREEN;
	}
	
	@Override
	public void onLeftClickTick60(EntityPlayer player, ItemStack swingStack)
	{
	
	}
}
