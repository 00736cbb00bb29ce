/*
 * Groups items under a string id so recipes and checks treat them as one material. Each material
 * registers itself by id on construction, keeps its own item list, and keeps a reverse index from
 * item to materials. Adding an item also registers it in the Forge ore dictionary as "terrariaIM"
 * plus the id, and matching in createIngredient and test works through that ore name.
 */
package tk.galdario.terraria.api.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.OreIngredient;

/**
 * Unifiable colection of items which are treated likewise
 */
public class ItemMaterial implements Predicate<ItemStack>
{
	/**
	 * Maps each id to its single material; the constructor throws on a null or already used id.
	 */
	private static final Map<String, ItemMaterial> MATERIAL_ID_MAP = new HashMap<>();
	/**
	 * Reverse index from an item to every material that contains it.
	 */
	private static final Map<Item, List<ItemMaterial>> MATERIAL_MAP = new HashMap<>();

	/**
	 * These presets are created while the class loads, through forId, so later lookups by the same
	 * id return them.
	 */
	public static final ItemMaterial ANY_IRON = forId("any_iron");
	public static final ItemMaterial ALCHEMY_ICONS = forId("alchemy_icons");
	public static final ItemMaterial TABLEANDCHAIR_ICONS = forId("table_and_chair_icons");
	public static final ItemMaterial TOOL_ITEM_MODIFIER_APLICABLE = forId("tool_modifier_aplicable");
	public static final ItemMaterial ARTIFACT_ITEM_MODIFIER_APLICABLE = forId("artifact_modifier_aplicable");
	public static final ItemMaterial EVIL_POWDERS = forId("evil_powders");
	
	private final List<Item> items = new ArrayList<>();

	private final String id;

	public String getId()
	{
		return id;
	}

	ItemMaterial(String id, Item... types)
	{
		if(id == null)
			/* CRASHES TO HELL **/ throw new RuntimeException("Attempted to register ItemMaterial under 'null' id!");
		if(MATERIAL_ID_MAP.containsKey(id))
			/* CRASHES TO HELL **/ throw new RuntimeException("Attempted to register ItemMaterial under already taken id \"" + id + "\"!");

		MATERIAL_ID_MAP.put(id, this);

		this.id = id;

		for(Item t : types)
		{
			if(t != null)
			{
				items.add(t);
				MATERIAL_MAP.computeIfAbsent(t, k -> new ArrayList<>()).add(this);
			}
		}
	}

	public static ItemMaterial forId(String id)
	{
		// The constructor puts the new material into the map itself.
		ItemMaterial material = MATERIAL_ID_MAP.get(id);
		return material != null ? material : new ItemMaterial(id);
	}

	public void addAll(Item... items)
	{
		for(Item b : items)
			add(b);
	}

	/**
	 * An item already in the list is ignored, so calling this twice leaves one entry and one ore
	 * registration; id any_iron registers under terrariaIMany_iron.
	 */
	public void add(Item item)
	{
		if(!items.contains(item))
		{
			List<ItemMaterial> mats = MATERIAL_MAP.computeIfAbsent(item, i -> new ArrayList<>());
			if(!mats.contains(this))
				mats.add(this);
			items.add(item);
			OreDictionary.registerOre("terrariaIM" + id, item);
		}
	}
	
	List<Item> itemViewList;
	
	public List<Item> getItem()
	{
		// The unmodifiable view is made once, but it still shows items added later because it
		// wraps the live list.
		return itemViewList != null ? itemViewList : (itemViewList = Collections.unmodifiableList(items));
	}
	
	OreIngredient ingredientCache;
	
	public Ingredient createIngredient()
	{
		// Built once and then reused; it matches any stack registered under this material's ore
		// name.
		return ingredientCache != null ? ingredientCache : (ingredientCache = new OreIngredient("terrariaIM" + id));
	}
	
	@Override
	public boolean test(ItemStack stack)
	{
		return createIngredient().apply(stack);
	}

	/**
	 * Each item goes through the static add, which creates the material if needed; with no items,
	 * forId still creates it.
	 */
	public static ItemMaterial addAll(String id, Item... items)
	{
		for(Item b : items)
			add(id, b);
		return forId(id);
	}

	/**
	 * Same steps as the instance add, but the material is found by id and created if missing.
	 */
	public static ItemMaterial add(String id, Item item)
	{
		ItemMaterial material = MATERIAL_ID_MAP.get(id);

		if(material == null)
			material = new ItemMaterial(id);

		if(!material.items.contains(item))
		{
			List<ItemMaterial> mats = MATERIAL_MAP.get(item);
			if(mats == null)
				MATERIAL_MAP.put(item, mats = new ArrayList<>());
			if(!mats.contains(material))
				mats.add(material);
			material.items.add(item);
			OreDictionary.registerOre("terrariaIM" + id, item);
		}

		return material;
	}
	
	public String toOredictString(int count)
	{
		// For example count 3 with id evil_powders gives "3*terrariaIMevil_powders".
		return count + "*terrariaIM" + id;
	}
}
