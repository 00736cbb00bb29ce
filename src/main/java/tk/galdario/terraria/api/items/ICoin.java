package tk.galdario.terraria.api.items;

import net.minecraft.item.ItemStack;

import tk.galdario.terraria.api.items.weaponry.AmmoType;

/**
 * A coin. Coins keep to the coin slots and merge into higher coins; as ammo they have no type of
 * their own.
 */
public interface ICoin extends IAmmo
{
	@Override
	default AmmoType getAmmoType(ItemStack stack)
	{
		return AmmoType.NONE;
	}
}
