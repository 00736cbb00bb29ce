/*
 * Builds every armor set as a static field while the class loads, and init later registers them
 * all by reflection. Each field is built by set from a factory that makes the piece for one slot,
 * together with an id computed from the set's name. init finds the sets by scanning this class's
 * static fields of type TerrariaArmorSet, so declaring a new field here is enough to have it
 * registered.
 */
package tk.galdario.terraria.init;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.Function;

import tk.galdario.terraria.api.enums.EnumArmor;
import tk.galdario.terraria.items.armor.ItemAncientCobaltArmor;
import tk.galdario.terraria.items.armor.ItemAncientShadowArmor;
import tk.galdario.terraria.items.armor.ItemBaseArmor;
import tk.galdario.terraria.items.armor.ItemCopperArmor;
import tk.galdario.terraria.items.armor.ItemGladiatorArmor;
import tk.galdario.terraria.items.armor.ItemGoldArmor;
import tk.galdario.terraria.items.armor.ItemIronArmor;
import tk.galdario.terraria.items.armor.TerrariaArmorSet;
import tk.galdario.terraria.items.armor.vanity.ItemDevSet;
import tk.galdario.terraria.items.armor.vanity.ItemSunglasses;

/**
 * The armor sets, created when this class loads. Each set's id is made from its name, so it stays
 * the same between runs.
 */
public class ArmorTC
{
	public static final TerrariaArmorSet WOODEN_ARMOR = set("wooden", slot -> new ItemBaseArmor(slot, "wooden"));
	public static final TerrariaArmorSet COPPER_ARMOR = set("copper", slot -> new ItemCopperArmor(slot, "copper"));
	public static final TerrariaArmorSet IRON_ARMOR = set("iron", slot -> new ItemIronArmor(slot, "iron", false));
	/**
	 * This set passes the same "iron" name to its pieces as IRON_ARMOR and differs only in the
	 * true flag; its set id still differs because it comes from "iron_ancient".
	 */
	public static final TerrariaArmorSet ANCIENT_IRON_ARMOR = set("iron_ancient", slot -> new ItemIronArmor(slot, "iron", true));
	public static final TerrariaArmorSet GOLD_ARMOR = set("gold", slot -> new ItemGoldArmor(slot, "gold", false));
	public static final TerrariaArmorSet ANCIENT_GOLD_ARMOR = set("gold_ancient", slot -> new ItemGoldArmor(slot, "gold", true));
	public static final TerrariaArmorSet GLADIATOR_ARMOR = set("gladiator", slot -> new ItemGladiatorArmor(slot, "gladiator"));
	public static final TerrariaArmorSet ANCIENT_COBALT_ARMOR = set("ancient_cobalt", slot -> new ItemAncientCobaltArmor(slot, "ancient_cobalt"));
	public static final TerrariaArmorSet ANCIENT_SHADOW_ARMOR = set("ancient_shadow", slot -> new ItemAncientShadowArmor(slot, "ancient_shadow"));
	
	/**
	 * Vanity: the sunglasses are a helmet only.
	 */
	public static final TerrariaArmorSet SUNGLASSES = set("sunglasses", slot -> slot == EnumArmor.HEAD ? new ItemSunglasses(slot, "sunglasses") : null);
	
	/**
	 * The dev vanity sets, one for each of the dev wings.
	 */
	public static final TerrariaArmorSet DEV_KESTREL_SET = set("dev_kestrel", slot -> new ItemDevSet(slot, "dev_kestrel"));
	public static final TerrariaArmorSet DEV_MARLOW_SET = set("dev_marlow", slot -> new ItemDevSet(slot, "dev_marlow"));
	public static final TerrariaArmorSet DEV_TOBIN_SET = set("dev_tobin", slot -> new ItemDevSet(slot, "dev_tobin"));
	public static final TerrariaArmorSet DEV_ORRIN_SET = set("dev_orrin", slot -> new ItemDevSet(slot, "dev_orrin"));
	public static final TerrariaArmorSet DEV_PERRIN_SET = set("dev_perrin", slot -> new ItemDevSet(slot, "dev_perrin"));
	
	private static TerrariaArmorSet set(String name, Function<EnumArmor, ItemBaseArmor> pieces)
	{
		// nameUUIDFromBytes hashes the bytes with MD5, so the same name always gives the same id,
		// two sets with equal names would share one id, and renaming a set changes its id.
		return new TerrariaArmorSet(pieces, UUID.nameUUIDFromBytes(("terraria:armor/" + name).getBytes(StandardCharsets.UTF_8)));
	}
	
	/**
	 * Registers the pieces of every set of this class in the armor tab.
	 */
	public static void init()
	{
		// getDeclaredFields also returns private fields and their order is unspecified, so
		// registration order should not be relied on; f.get(null) works because only static fields
		// pass the check.
		for(Field f : ArmorTC.class.getDeclaredFields())
			if(Modifier.isStatic(f.getModifiers()) && TerrariaArmorSet.class.isAssignableFrom(f.getType()))
				try
				{
					((TerrariaArmorSet) f.get(null)).register("terraria", CreativeTabsTC.TAB_ARMOR);
				} catch(IllegalAccessException e)
				{
					// The failure is only printed: that set stays unregistered and the loop
					// carries on with the remaining fields.
					e.printStackTrace();
				}
	}
}
