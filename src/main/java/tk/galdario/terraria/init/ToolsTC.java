/*
 * Holds one shared instance of each tool and weapon item as public static final constants, built
 * when the class is initialized, and exposes them as a list through reflection. getAllItems asks
 * getFieldsOfType for every public field whose declared type is Item or a subtype, reads each
 * static value and collects them into a new list. Callers can iterate that list instead of naming
 * each constant. Because the constants are static initializers, the first use of ToolsTC
 * constructs every item in declaration order before any method here runs. A new public static
 * field of an Item type appears in the list with no further code.
 */
package tk.galdario.terraria.init;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

import tk.galdario.terraria.api.items.IRareItem;
import tk.galdario.terraria.items.tools.ItemTerrariaBow;
import tk.galdario.terraria.items.tools.ItemTerrariaHammer;
import tk.galdario.terraria.items.tools.ItemTerrariaPick;
import tk.galdario.terraria.items.tools.ItemTerrariaShortsword;
import tk.galdario.terraria.items.tools.ItemTerrariaSword;
import tk.galdario.terraria.items.tools.axes.ItemCopperAxe;
import tk.galdario.terraria.items.tools.axes.ItemSimpleAxe;
import tk.galdario.terraria.items.tools.bows.ItemCopperBow;
import tk.galdario.terraria.items.tools.bows.ItemGoldBow;
import tk.galdario.terraria.items.tools.bows.ItemIronBow;
import tk.galdario.terraria.items.tools.bows.ItemLeadBow;
import tk.galdario.terraria.items.tools.bows.ItemMarrowBow;
import tk.galdario.terraria.items.tools.bows.ItemSilverBow;
import tk.galdario.terraria.items.tools.bows.ItemTinBow;
import tk.galdario.terraria.items.tools.bows.ItemTungstenBow;
import tk.galdario.terraria.items.tools.hammers.ItemCopperHammer;
import tk.galdario.terraria.items.tools.hammers.ItemGoldHammer;
import tk.galdario.terraria.items.tools.hammers.ItemIronHammer;
import tk.galdario.terraria.items.tools.hammers.ItemLeadHammer;
import tk.galdario.terraria.items.tools.hammers.ItemSilverHammer;
import tk.galdario.terraria.items.tools.hammers.ItemTinHammer;
import tk.galdario.terraria.items.tools.hammers.ItemTungstenHammer;
import tk.galdario.terraria.items.tools.hammers.ItemWoodenHammer;
import tk.galdario.terraria.items.tools.pickaxes.ItemBonePick;
import tk.galdario.terraria.items.tools.pickaxes.ItemCactusPick;
import tk.galdario.terraria.items.tools.pickaxes.ItemCandyCanePick;
import tk.galdario.terraria.items.tools.pickaxes.ItemCobaltPick;
import tk.galdario.terraria.items.tools.pickaxes.ItemCopperPick;
import tk.galdario.terraria.items.tools.pickaxes.ItemCrimtanePick;
import tk.galdario.terraria.items.tools.pickaxes.ItemDemonitePick;
import tk.galdario.terraria.items.tools.pickaxes.ItemGoldPick;
import tk.galdario.terraria.items.tools.pickaxes.ItemLeadPick;
import tk.galdario.terraria.items.tools.pickaxes.ItemMoltenPick;
import tk.galdario.terraria.items.tools.pickaxes.ItemPalladiumPick;
import tk.galdario.terraria.items.tools.pickaxes.ItemPlatinumPick;
import tk.galdario.terraria.items.tools.pickaxes.ItemSilverPick;
import tk.galdario.terraria.items.tools.pickaxes.ItemTinPick;
import tk.galdario.terraria.items.tools.pickaxes.ItemTungstenPick;
import tk.galdario.terraria.items.tools.weapons.ItemArkhalis;
import tk.galdario.terraria.items.tools.weapons.ItemBoneSword;
import tk.galdario.terraria.items.tools.weapons.ItemCactusSword;
import tk.galdario.terraria.items.tools.weapons.ItemEnchantedSword;
import tk.galdario.terraria.items.tools.weapons.ItemStarfury;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemBloodButchererSword;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemBorealSword;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemCopperSword;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemEbonwoodSword;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemFieryGreatsword;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemGoldSword;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemGrassSword;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemLeadSword;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemLightBaneSword;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemMuramasaSword;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemNightEdge;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemPalmSword;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemPearlwoodSword;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemPlatinumSword;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemRichMahoganySword;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemShadewoodSword;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemSilverSword;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemTinSword;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemTungstenSword;
import tk.galdario.terraria.items.tools.weapons.broadswords.ItemWoodenSword;
import tk.galdario.terraria.items.tools.weapons.shortswords.ItemCopperShortsword;
import tk.galdario.terraria.items.tools.weapons.shortswords.ItemGoldShortsword;
import tk.galdario.terraria.items.tools.weapons.shortswords.ItemIronShortsword;
import tk.galdario.terraria.items.tools.weapons.shortswords.ItemLeadShortsword;
import tk.galdario.terraria.items.tools.weapons.shortswords.ItemPlatinumShortsword;
import tk.galdario.terraria.items.tools.weapons.shortswords.ItemSilverShortsword;
import tk.galdario.terraria.items.tools.weapons.shortswords.ItemTinShortsword;
import tk.galdario.terraria.items.tools.weapons.shortswords.ItemTungstenShortsword;

public class ToolsTC
{
	/**
	 * Each constant's declared type, not the class of the object it holds, decides whether
	 * getFieldsOfType includes it. These pickaxes take no constructor arguments, so their stats
	 * come from their own subclasses.
	 */
	public static final ItemTerrariaPick CACTUS_PICKAXE = new ItemCactusPick();
	public static final ItemTerrariaPick COPPER_PICKAXE = new ItemCopperPick();
	public static final ItemTerrariaPick TIN_PICKAXE = new ItemTinPick();
	public static final ItemTerrariaPick LEAD_PICKAXE = new ItemLeadPick();
	public static final ItemTerrariaPick SILVER_PICKAXE = new ItemSilverPick();
	public static final ItemTerrariaPick BONE_PICKAXE = new ItemBonePick();
	public static final ItemTerrariaPick TUNGSTEN_PICKAXE = new ItemTungstenPick();
	public static final ItemTerrariaPick CANDY_CANE_PICKAXE = new ItemCandyCanePick();
	public static final ItemTerrariaPick GOLD_PICKAXE = new ItemGoldPick();
	public static final ItemTerrariaPick PLATINUM_PICKAXE = new ItemPlatinumPick();
	public static final ItemTerrariaPick DEMONITE_PICKAXE = new ItemDemonitePick();
	public static final ItemTerrariaPick CRIMTANE_PICKAXE = new ItemCrimtanePick();
	public static final ItemTerrariaPick MOLTEN_PICKAXE = new ItemMoltenPick();
	public static final ItemTerrariaPick COBALT_PICKAXE = new ItemCobaltPick();
	public static final ItemTerrariaPick PALLADIUM_PICKAXE = new ItemPalladiumPick();

	/**
	 * The copper axe has its own class. The other axes share ItemSimpleAxe and differ only in the
	 * name string and the four numbers passed to its constructor.
	 */
	public static final ItemCopperAxe COPPER_AXE = new ItemCopperAxe();
	public static final ItemSimpleAxe TIN_AXE = new ItemSimpleAxe("tin", 28, 4, 20F, 40F);
	public static final ItemSimpleAxe IRON_AXE = new ItemSimpleAxe("iron", 27, 5, 19F, 45F);
	public static final ItemSimpleAxe LEAD_AXE = new ItemSimpleAxe("lead", 28, 6, 19F, 50F);
	public static final ItemSimpleAxe SILVER_AXE = new ItemSimpleAxe("silver", 26, 6, 18F, 50F);
	public static final ItemSimpleAxe TUNGSTEN_AXE = new ItemSimpleAxe("tungsten", 26, 7, 18F, 55F);
	/**
	 * These arguments match TUNGSTEN_AXE exactly (26, 7, 18F, 55F), so the two axes differ only in
	 * their name string.
	 */
	public static final ItemSimpleAxe GOLD_AXE = new ItemSimpleAxe("gold", 26, 7, 18F, 55F);
	public static final ItemSimpleAxe PLATINUM_AXE = new ItemSimpleAxe("platinum", 25, 8, 17F, 60F);
	/**
	 * The field stores the value returned by the chained rarity call. The assignment compiles only
	 * because that return type is ItemSimpleAxe or a subtype. The axes above have no rarity call
	 * and keep whatever default ItemSimpleAxe sets.
	 */
	public static final ItemSimpleAxe DEMONITE_AXE = new ItemSimpleAxe("demonite", 30, 20, 15F, 75F).rarity(IRareItem.ItemRarity.BLUE);
	public static final ItemSimpleAxe CRIMTANE_AXE = new ItemSimpleAxe("crimtane", 32, 22, 15F, 75F).rarity(IRareItem.ItemRarity.BLUE);

	/**
	 * Every shortsword is built with no arguments and declared as ItemTerrariaShortsword, so all
	 * of them pass or fail the Item type test together.
	 */
	public static final ItemTerrariaShortsword COPPER_SHORTSWORD = new ItemCopperShortsword();
	public static final ItemTerrariaShortsword TIN_SHORTSWORD = new ItemTinShortsword();
	public static final ItemTerrariaShortsword IRON_SHORTSWORD = new ItemIronShortsword();
	public static final ItemTerrariaShortsword LEAD_SHORTSWORD = new ItemLeadShortsword();
	public static final ItemTerrariaShortsword SILVER_SHORTSWORD = new ItemSilverShortsword();
	public static final ItemTerrariaShortsword TUNGSTEN_SHORTSWORD = new ItemTungstenShortsword();
	public static final ItemTerrariaShortsword GOLD_SHORTSWORD = new ItemGoldShortsword();
	public static final ItemTerrariaShortsword PLATINUM_SHORTSWORD = new ItemPlatinumShortsword();

	/**
	 * Material swords and uniquely named weapons share one declared type. Their position in this
	 * list has no effect on how they behave, only on the order in which they are constructed.
	 */
	public static final ItemTerrariaSword WOODEN_SWORD = new ItemWoodenSword();
	public static final ItemTerrariaSword BOREAL_SWORD = new ItemBorealSword();
	public static final ItemTerrariaSword COPPER_SWORD = new ItemCopperSword();
	public static final ItemTerrariaSword PALM_SWORD = new ItemPalmSword();
	public static final ItemTerrariaSword RICH_MAHOGANY_SWORD = new ItemRichMahoganySword();
	public static final ItemTerrariaSword CACTUS_SWORD = new ItemCactusSword();
	public static final ItemTerrariaSword TIN_SWORD = new ItemTinSword();
	public static final ItemTerrariaSword EBONWOOD_SWORD = new ItemEbonwoodSword();
	public static final ItemTerrariaSword SHADEWOOD_SWORD = new ItemShadewoodSword();
	public static final ItemTerrariaSword LEAD_SWORD = new ItemLeadSword();
	public static final ItemTerrariaSword PEARLWOOD_SWORD = new ItemPearlwoodSword();
	public static final ItemTerrariaSword SILVER_SWORD = new ItemSilverSword();
	public static final ItemTerrariaSword TUNGSTEN_SWORD = new ItemTungstenSword();
	public static final ItemTerrariaSword GOLD_SWORD = new ItemGoldSword();
	public static final ItemTerrariaSword PLATINUM_SWORD = new ItemPlatinumSword();
	public static final ItemTerrariaSword BONE_SWORD = new ItemBoneSword();
	public static final ItemTerrariaSword LIGHTS_BANE = new ItemLightBaneSword();
	public static final ItemTerrariaSword MURAMASA = new ItemMuramasaSword();
	public static final ItemTerrariaSword ARKHALIS = new ItemArkhalis();
	public static final ItemTerrariaSword BLOOD_BUTCHERER = new ItemBloodButchererSword();
	public static final ItemTerrariaSword STARFURY = new ItemStarfury();
	public static final ItemTerrariaSword ENCHANTED_SWORD = new ItemEnchantedSword();
	public static final ItemTerrariaSword BLADE_OF_GRASS = new ItemGrassSword();
	public static final ItemTerrariaSword FIERY_GREATSWORD = new ItemFieryGreatsword();
	public static final ItemTerrariaSword NIGHT_EDGE = new ItemNightEdge();

	/**
	 * Bows follow the same no-argument pattern. Each subclass supplies its own stats, and the
	 * constants are read back through reflection like the rest.
	 */
	public static final ItemTerrariaBow COPPER_BOW = new ItemCopperBow();
	public static final ItemTerrariaBow TIN_BOW = new ItemTinBow();
	public static final ItemTerrariaBow IRON_BOW = new ItemIronBow();
	public static final ItemTerrariaBow LEAD_BOW = new ItemLeadBow();
	public static final ItemTerrariaBow SILVER_BOW = new ItemSilverBow();
	public static final ItemTerrariaBow TUNGSTEN_BOW = new ItemTungstenBow();
	public static final ItemTerrariaBow GOLD_BOW = new ItemGoldBow();
	public static final ItemTerrariaBow MARROW_BOW = new ItemMarrowBow();

	/**
	 * These are the last constants. Because field initializers run top to bottom, every earlier
	 * item already exists when these hammers are constructed.
	 */
	public static final ItemTerrariaHammer WOODEN_HAMMER = new ItemWoodenHammer();
	public static final ItemTerrariaHammer COPPER_HAMMER = new ItemCopperHammer();
	public static final ItemTerrariaHammer TIN_HAMMER = new ItemTinHammer();
	public static final ItemTerrariaHammer IRON_HAMMER = new ItemIronHammer();
	public static final ItemTerrariaHammer LEAD_HAMMER = new ItemLeadHammer();
	public static final ItemTerrariaHammer SILVER_HAMMER = new ItemSilverHammer();
	public static final ItemTerrariaHammer TUNGSTEN_HAMMER = new ItemTungstenHammer();
	public static final ItemTerrariaHammer GOLD_HAMMER = new ItemGoldHammer();

	/**
	 * Filters the public fields on Item, so the result holds every constant above whose declared
	 * class extends Item. Field.getFields does not promise declaration order, so callers should
	 * not rely on the list order. Each call builds a fresh list, and changing it leaves the
	 * constants untouched.
	 */
	public static List<Item> getAllItems()
	{
		return getFieldsOfType(Item.class);
	}

	/**
	 * Works for any target type. For example, passing ItemTerrariaBow.class would return only the
	 * fields declared as ItemTerrariaBow or a subtype, here the bow constants.
	 */
	private static <T> List<T> getFieldsOfType(Class<T> type)
	{
		// Holds only what this call collects. If no public field matches, an empty list is
		// returned, never null.
		List<T> vals = new ArrayList<T>();
		// Only public fields are visited, including inherited public ones. A field declared with a
		// broader type, such as Object, is skipped even if the object it holds is an Item.
		for(Field f : ToolsTC.class.getFields())
			if(type.isAssignableFrom(f.getType()))
				try
				{
					// Passing null as the receiver works because every field read here is static.
					// The isAssignableFrom test above makes the unchecked cast hold. Any Throwable
					// raised while reading a field is caught and ignored, so that field is left
					// out of the result and the call still completes.
					vals.add((T) f.get(null));
				} catch(Throwable notTerra)
				{
				}
		// Contains one entry for each field that matched and read without error.
		return vals;
	}
}
