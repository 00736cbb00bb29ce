/*
 * Melee weapon contract: get finds the handler for a held stack, and getMeleeDamage reports the
 * damage for a stack and player.
 */
package tk.galdario.terraria.api.items;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public interface IMeleeWeapon extends IWeapon
{
	/**
	 * Returns null for a func_190926_b stack; otherwise the item is checked first, then its block.
	 */
	public static IMeleeWeapon get(ItemStack held)
	{
		if(held.func_190926_b())
			return null;
		
		Item item = held.func_77973_b();
		if(item instanceof IMeleeWeapon)
			return (IMeleeWeapon) item;
		
		Block blk = Block.func_149634_a(item);
		if(blk instanceof IMeleeWeapon)
			return (IMeleeWeapon) blk;
		
		return null;
	}
	
	float getMeleeDamage(ItemStack stack, EntityPlayer player);
}
