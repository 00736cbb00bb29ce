/*
 * Coin item with a fixed value and a ranged ammo damage. Each coin adds itself, on registration,
 * to a static list kept in ascending value order. The static helpers then map coins to and from
 * their rank in that list.
 */
package tk.galdario.terraria.items.ammo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import tk.galdario.terraria.api.enums.EnumDamageType;
import tk.galdario.terraria.api.items.ICoin;
import tk.galdario.terraria.api.items.weaponry.AmmoProperty;
import tk.galdario.terraria.items.base.ItemBaseTC;

public class ItemCoin extends ItemBaseTC implements ICoin
{
	/**
	 * Kept sorted by value, lowest first, so index 0 is the cheapest registered coin.
	 */
	private static final List<ItemCoin> SORTED_COINS = new ArrayList<>();

	public final int value;
	public final float damage;
	AmmoProperty props;
	ResourceLocation texture;

	public ItemCoin(String name, int value, float damage)
	{
		this.damage = damage;
		this.props = new AmmoProperty(this.damage, EnumDamageType.RANGED);
		stackSize = 100;
		this.value = value;
		func_77655_b(name);
	}

	@Override
	public void onRegistered()
	{
		super.onRegistered();
		addCoin(this);
		if(texture == null)
			texture = new ResourceLocation(getRegistryName().func_110624_b(), "textures/items/" + getRegistryName().func_110623_a() + ".png");
	}

	@Override
	public boolean showMaterialLabel()
	{
		return false;
	}

	@Override
	@Nullable
	public AmmoProperty getAmmoProperties()
	{
		return props;
	}

	@Nullable
	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		return texture;
	}

	/**
	 * Null coins and duplicates are ignored. The list is re-sorted after each add, so registration
	 * order does not matter.
	 */
	public static void addCoin(ItemCoin coin)
	{
		if(coin != null && !SORTED_COINS.contains(coin))
		{
			SORTED_COINS.add(coin);
			SORTED_COINS.sort(Comparator.comparingInt(c -> c.value));
		}
	}

	public static int getCoinCount()
	{
		return SORTED_COINS.size();
	}

	public static ItemCoin getCoin(int idx)
	{
		// An index outside 0 to getCoinCount() - 1 throws from List.get.
		return SORTED_COINS.get(idx);
	}

	public static boolean isCoin(ItemCoin item)
	{
		return SORTED_COINS.contains(item);
	}

	public static int getCoinIdx(ItemCoin item)
	{
		// Returns -1 for a coin that was never registered.
		return SORTED_COINS.indexOf(item);
	}
}
