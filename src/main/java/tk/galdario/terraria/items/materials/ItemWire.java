/*
 * Wire material that implements IAmmo, but every ammo query returns null.
 */
package tk.galdario.terraria.items.materials;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.api.items.IAmmo;
import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.api.items.weaponry.AmmoType;
import tk.galdario.terraria.items.ItemMultiMaterial;

public class ItemWire extends ItemMultiMaterial implements IAmmo
{
	public ItemWire(String name, IRareItem.ItemRarity rarity)
	{
		super(name, rarity);
	}
	
	@Override
	public AmmoType getAmmoType(ItemStack stack)
	{
		// Type, properties and texture (below) are all null, so wire supplies no ammo data.
		return null;
	}
	
	@Override
	public AmmoProperty getAmmoProperties()
	{
		return null;
	}
	
	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		return null;
	}
}
